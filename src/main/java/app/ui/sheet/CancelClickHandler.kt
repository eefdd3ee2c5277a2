package app.ui.sheet

import android.view.View

/**
 * Runs the listener's secondary action, if set, then dismisses the owner.
 */
class CancelClickHandler(private val owner: OfferSheet) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        owner.listener?.onSecondaryClick()
        owner.dismiss()
    }
}
