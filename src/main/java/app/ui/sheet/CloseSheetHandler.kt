/*
 * Click handler that hides the keyboard from the clicked view, dismisses the InputBottomSheet,
 * then reports a close.
 */
package app.ui.sheet

import android.view.View
import app.format.hideKeyboard

class CloseSheetHandler(
    private val owner: InputBottomSheet
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        view?.hideKeyboard()
        owner.bottomSheet.dismiss()
        owner.callback.onClose()
    }
}
