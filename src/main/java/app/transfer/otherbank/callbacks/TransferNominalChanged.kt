package app.transfer.otherbank.callbacks

import app.util3.AppHelper
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles changes to the transfer nominal amount.
 * - Shows the formatted amount in the nominal field
 * - Stores the raw amount in the ViewModel
 * - Triggers button state update
 */
internal class TransferNominalChanged(
    private val activity: TransferOtherBankFormActivity
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        activity.binding.edtTransferNominal.setInactive(
            true
        )
        // The field shows the formatted text, while the view model gets the unformatted value
        // passed in.
        activity.binding.edtTransferNominal.setText(
            AppHelper.formatRupiahPrefixed(value)
        )
        activity.viewModel.validationState.value = value
        // Runs last so it sees the stored value.
        activity.updateContinueButton()
    }
}
