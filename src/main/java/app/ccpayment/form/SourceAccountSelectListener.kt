/*
 * Writes a card picked in bottomSheetCC back into the fragment: it sets the card flag and number,
 * shows the masked form, rechecks btnNext and closes the sheet.
 */
package app.ccpayment.form

import app.model.AccountDetail
import app.ui.sheet.AccountListSheet

class SourceAccountSelectListener(private val cc: CcSourceAccountFragment): AccountListSheet.AccountListListener {
    override fun onAccountSelected(data: AccountDetail) {
        cc.apply {
            accountNumberSet = true
            // For card entries, accNo holds the full card number.
            accountNumberArg = data.accNo.toString()
        }
        cc.binding?.tvRekCc?.text = data.maskingAccNo
        cc.updateNextButtonState()
        // bottomSheetCC must already be assigned by onResume.
        cc.bottomSheetCC.dismiss()
    }

    override fun onClose() {
        cc.bottomSheetCC.dismiss()
    }

}
