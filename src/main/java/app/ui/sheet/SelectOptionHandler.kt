/*
 * Click handler tied to one BankItemAndMethodItem. It hides the keyboard, dismisses the
 * BankListSheet, then reports that item to the listener, if set.
 */
package app.ui.sheet

import android.view.View
import app.format.hideKeyboard
import app.payment.model.BankItemAndMethodItem

class SelectOptionHandler(
    private val sheet: BankListSheet,
    private val item: BankItemAndMethodItem
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        view?.hideKeyboard()
        sheet.bottomSheet.dismiss()
        sheet.listener?.onBankSelected(item)
    }
}
