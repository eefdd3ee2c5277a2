package app.transfer.otherbank.callbacks

import app.model.GeneralOptionModel
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles selection of transaction purpose.
 * Features:
 * - Updates selected purpose display
 * - Sets internal purpose state
 * - Triggers button state update to reflect changes
 */
internal class TransactionPurposeSelected(
    private val binding: ActivityTransferAntarBankFormBinding,
    private val activity: TransferOtherBankFormActivity
) : Function1<GeneralOptionModel, Unit> {

    override fun invoke(option: GeneralOptionModel) {
        binding.edtTransactionPurpose.setInactive(true)
        binding.edtTransactionPurpose.setText(option.title)
        // The title is only for display; the option code is what the activity keeps as its
        // purpose.
        activity.defaultPurpose = option.code
        // Called last, so the button state is computed after the purpose is stored.
        activity.updateContinueButton()
    }
}
