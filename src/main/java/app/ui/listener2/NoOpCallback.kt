/*
 * A do-nothing callback, shared through a single static instance.
 */
package app.ui.listener2

class NoOpCallback : Function0<Unit> {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = NoOpCallback()
    }
}
