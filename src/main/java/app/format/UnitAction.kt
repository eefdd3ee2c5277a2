package app.format

/**
 * Shared no-op for callers that require an action but need none.
 */
object UnitAction : ()-> Unit{
    override fun invoke() {
        // Intentionally does nothing.
    }
}
