/*
 * Closes the bank picker on click by hiding the keyboard, dismissing the sheet, then notifying the
 * callback.
 */
package app.ui.sheet

import android.view.View
import app.format.hideKeyboard

internal class CloseClickHandler(private val owner: BankPickerSheet) : (View?) -> Unit {

    override operator fun invoke(view: View?) {
        view?.hideKeyboard()
        owner.bottomSheet.dismiss()
        owner.callback.onClose()
    }
}
