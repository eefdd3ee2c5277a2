package app.transfer.otherbank.callbacks

import app.payment.model.BankItemAndMethodItem
import app.ui.sheet.BankListSheet
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles selection of beneficiary bank from the bank list.
 * Features:
 * - Updates the form with selected bank data via ViewModel
 * - Handles close action for bank selection sheet
 * - Marks the beneficiary bank field inactive in both cases
 * - Triggers button state update after selection
 */
internal class BeneficiaryBankListener(
    private val activity: TransferOtherBankFormActivity
) : BankListSheet.BankSelectionListener {

    override fun onBankSelected(item: BankItemAndMethodItem) {
        activity.binding.edtBeneficiaryBank.setInactive(true)
        // The selected item goes to the view model; this class writes no bank text into the field
        // itself.
        activity.viewModel.setData(item)
        activity.updateContinueButton()
    }

    override fun onClose() {
        // Closing without a choice also marks the field inactive, but leaves the button state
        // unchanged.
        activity.binding.edtBeneficiaryBank.setInactive(true)
    }
}
