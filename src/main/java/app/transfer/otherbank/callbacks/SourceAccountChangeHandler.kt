package app.transfer.otherbank.callbacks

import app.model.AccountDetail
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles changes to the source account selection.
 * - Clears the source account message when the field already has text
 * - Reactivates the transfer method field when the activity flag is set
 * - Updates the continue button state
 */
internal class SourceAccountChangeHandler(
    private val activity: TransferOtherBankFormActivity,
    private val binding: ActivityTransferAntarBankFormBinding
) : Function1<AccountDetail, Unit> {

    override fun invoke(accountDetail: AccountDetail) {
        with(activity) {
            // The text is read from the activity's binding, the message is set on the captured one
            if (activity.binding.edtSourceAcc.text.isNotEmpty()) {
                this@SourceAccountChangeHandler.binding.edtSourceAcc.setInfoMessage(
                    null, R.color.colorTextError
                )
            }
            // Clearing the flag here means later source account changes leave the transfer method
            // field as it is.
            if (nameErrorShown) {
                activity.binding.edtTransferMethod.setInactive(true)
                nameErrorShown = false
            }
            // Runs on every change, even when neither branch applies, so the button follows each
            // new selection.
            updateContinueButton()
        }
    }
}
