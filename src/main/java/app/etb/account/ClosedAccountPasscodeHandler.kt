/*
 * Does the same forwarding as ClosedAccountPasscodeAction: each invoke passes the encrypted
 * passcode to submitEtbAccount on the closed-account confirmation activity.
 */
package app.etb.account

import com.elvera.mbanking.view.etb.ETBClosedAccountConfirmationActivity

internal class ClosedAccountPasscodeHandler(
    private val activity: ETBClosedAccountConfirmationActivity
) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        activity.submitEtbAccount(encryptedPasscode)
    }
}
