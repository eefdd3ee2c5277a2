/*
 * A do-nothing action, with one shared static instance for callers that need a function.
 */
package app.ui.listener2

class NoOpAction : Function0<Unit> {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }
}
