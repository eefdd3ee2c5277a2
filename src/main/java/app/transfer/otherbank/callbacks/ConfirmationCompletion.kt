package app.transfer.otherbank.callbacks

import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferConfirmationTransferOtherBankActivity

/**
 * Defines handler for confirming transfer completion.
 */
internal class ConfirmationCompletion(
    private val activity: TransferConfirmationTransferOtherBankActivity
) : Function0<Unit> {
    
    /**
     * Confirms transfer completion and navigates to home screen.
     */
    override fun invoke() {
        // Goes home unconditionally, unlike ConfirmIfNotWrongPin, which skips this on a wrong PIN.
        TransferConfirmationTransferOtherBankActivity.navigateToHome(activity)
    }
}
