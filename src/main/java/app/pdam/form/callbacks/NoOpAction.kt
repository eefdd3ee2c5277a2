/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.pdam.form.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
