package app.transfer.otherbank.callbacks

import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferConfirmationTransferOtherBankActivity

/**
 * Defines third instance of confirmation completion handler.
 * Same behavior as ConfirmationCompletion.
 */
internal class ConfirmationCompletionThird(
    private val activity: TransferConfirmationTransferOtherBankActivity
) : Function0<Unit> {
    
    /**
     * Confirms transfer completion and navigates to home screen.
     */
    override fun invoke() {
        // No status check here; home is always opened, unlike the wrong PIN variants.
        TransferConfirmationTransferOtherBankActivity.navigateToHome(activity)
    }
}
