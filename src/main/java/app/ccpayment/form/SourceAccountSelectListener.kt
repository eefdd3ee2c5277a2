package app.ccpayment.form

import app.model.AccountDetail
import app.ui.sheet.AccountListSheet

/**
 * Receives the credit card picked in bottomSheetCC and marks the card side as set.
 */
class SourceAccountSelectListener(private val cc: CcSourceAccountFragment): AccountListSheet.AccountListListener {
    override fun onAccountSelected(data: AccountDetail) {
        cc.apply {
            accountNumberSet = true
            // For card entries, accName holds the full card number.
            accountNumberArg = data.accName.toString()
        }
        cc.binding?.tvRekCc?.text = data.maskedNumber
        cc.updateNextButtonState()
        cc.bottomSheetCC.dismiss()
    }

    override fun onClose() {
        cc.bottomSheetCC.dismiss()
    }

}
