package app.transfer.otherbank.callbacks

import app.model.GeneralOptionModel
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles selection of transaction purpose from the dropdown.
 * Features:
 * - Updates display text with selected purpose
 * - Sets internal purpose code
 * - Keeps input field in inactive state
 * - Triggers button state update to reflect changes
 */
internal class TransactionPurposeItemSelected(
    private val binding: ActivityTransferAntarBankFormBinding,
    private val activity: TransferOtherBankFormActivity
) : Function1<GeneralOptionModel, Unit> {

    override fun invoke(option: GeneralOptionModel) {
        binding.edtTransactionPurpose.setInactive(true)
        binding.edtTransactionPurpose.setText(option.title)
        // Stores the option code; the title set above is only what the user sees.
        activity.defaultPurpose = option.code
        // Last step, so the button state is computed after the new purpose code is stored.
        activity.updateContinueButton()
    }
}
