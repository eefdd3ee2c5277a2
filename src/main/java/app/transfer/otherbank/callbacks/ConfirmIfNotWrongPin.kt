package app.transfer.otherbank.callbacks

import app.feature.listener.RequestStatus
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferConfirmationTransferOtherBankActivity

/**
 * Defines handler for confirming transfer unless wrong PIN was entered.
 */
internal class ConfirmIfNotWrongPin(
    private val pinResult: RequestStatus,
    private val activity: TransferConfirmationTransferOtherBankActivity
) : Function0<Unit> {
    
    /**
     * Navigates to home screen if PIN was not wrong.
     */
    override fun invoke() {
        // Every status except WRONG_PIN leads home; on a wrong PIN this callback does nothing.
        if (pinResult != RequestStatus.WRONG_PIN) {
            TransferConfirmationTransferOtherBankActivity.navigateToHome(activity)
        }
    }
}
