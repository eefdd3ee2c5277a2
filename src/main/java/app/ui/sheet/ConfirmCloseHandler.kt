package app.ui.sheet

import android.view.View

/**
 * Runs the listener's primary action, if set, then dismisses the owner.
 */
class ConfirmCloseHandler(private val owner: OfferSheet) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.listener?.onPrimaryClick()
        owner.dismiss()
    }
}
