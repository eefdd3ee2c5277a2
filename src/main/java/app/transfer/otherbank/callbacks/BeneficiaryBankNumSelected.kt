package app.transfer.otherbank.callbacks

import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles selection of the beneficiary bank number.
 * - Marks the field inactive and shows the selected number
 * - Triggers button state update
 */
internal class BeneficiaryBankNumSelected(
    private val activity: TransferOtherBankFormActivity
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        activity.binding.edtBeneficiaryBankNum.setInactive(true)
        activity.binding.edtBeneficiaryBankNum.setText(value)
        // Called after the text is set, so the button state is computed with the new number.
        activity.updateContinueButton()
    }
}
