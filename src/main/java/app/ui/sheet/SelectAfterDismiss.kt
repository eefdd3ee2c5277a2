/*
 * Click handler that hides the keyboard, closes the bank picker sheet, then reports the chosen
 * bank to its callback.
 */
package app.ui.sheet

import android.view.View
import app.format.hideKeyboard
import app.model.TrfBankListResultItem

class SelectAfterDismiss(
    private val sheet: BankPickerSheet,
    private val offer: TrfBankListResultItem
) : (View?) -> Unit {

    override fun invoke(it: View?) {
        it?.hideKeyboard()

        sheet.bottomSheet.dismiss()

        sheet.callback.onBankSelected(offer)
    }
}
