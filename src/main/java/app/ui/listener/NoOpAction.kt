/*
 * A shared singleton function that does nothing, for callers that require a callback.
 */
package app.ui.listener

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
