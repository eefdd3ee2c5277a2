/*
 * Hides the keyboard, dismisses the bank list sheet, then calls the listener's onClose if a
 * listener is set.
 */
package app.ui.sheet

import android.view.View
import app.format.hideKeyboard

class DismissPrimarySheetAction(private val sheet: BankListSheet) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        val v = clicked as View?
        v?.hideKeyboard()
        sheet.bottomSheet.dismiss()
        sheet.listener?.onClose()
    }
}
