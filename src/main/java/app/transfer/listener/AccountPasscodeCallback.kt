/*
 * Receives an encrypted passcode and passes it, with this history account's id, to the activity
 * presenter's confirmPasscode. The confirmation is tied to the account given at construction.
 */
package app.transfer.listener

import app.transfer.inquiry.TransferHistoryResponseModel
import com.elvera.mbanking.view.transferNew.view.TransferNewActivity

class AccountPasscodeCallback(
    private val activity: TransferNewActivity,
    private val account: TransferHistoryResponseModel,
) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        activity.presenter.confirmPasscode(
            account.id,
            encryptedPasscode
        )
    }
}
