package app.transfer.otherbank.callbacks

import app.feature.listener.RequestStatus
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferConfirmationTransferOtherBankActivity

/**
 * Defines handler for confirming transfer unless wrong PIN was entered.
 * Same behavior as ConfirmIfNotWrongPin.
 */
internal class ConfirmIfNotWrongPinSecond(
    private val pinResult: RequestStatus,
    private val activity: TransferConfirmationTransferOtherBankActivity
) : Function0<Unit> {
    
    /**
     * Navigates to home screen if PIN was not wrong.
     */
    override fun invoke() {
        // Only WRONG_PIN blocks navigation; any other status, whatever it means, leads home.
        if (pinResult != RequestStatus.WRONG_PIN) {
            TransferConfirmationTransferOtherBankActivity.navigateToHome(activity)
        }
    }
}
