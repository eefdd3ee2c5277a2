/*
 * Click handler for the fill button: dismisses the owner's sheet, then calls its fillListener if
 * one is set.
 */
package app.ui.sheet

import android.view.View

class FillButtonClick(private val owner: ConfirmationBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        owner.fillListener?.onFill()
    }
}
