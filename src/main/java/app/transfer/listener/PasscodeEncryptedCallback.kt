/*
 * Sends an encrypted passcode to the presenter's confirmPasscode together with
 * activity.pendingPasscodeRequest. That request is read when invoke runs, not when the callback is
 * built.
 */
package app.transfer.listener

import com.elvera.mbanking.view.transferNew.view.TransferNewActivity

class PasscodeEncryptedCallback(
    private val activity: TransferNewActivity
) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        activity.presenter.confirmPasscode(
            activity.pendingPasscodeRequest,
            encryptedPasscode
        )
    }
}
