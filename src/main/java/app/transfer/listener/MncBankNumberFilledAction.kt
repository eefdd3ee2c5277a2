/*
 * Puts the given recipient number into the MNC form's beneficiary account field and calls
 * setInactive(true) on it. The form's refreshContinueButton then runs against the new value.
 */
package app.transfer.listener

import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity

class MncBankNumberFilledAction(
    private val activity: TransferRekMNCFormActivity
) : (String) -> Unit {
    override fun invoke(recipientNumber: String) {
        activity.binding.edtBeneficiaryBankNum.setInactive(true)
        activity.binding.edtBeneficiaryBankNum.setText(recipientNumber)
        TransferRekMNCFormActivity.refreshContinueButton(activity)
    }
}
