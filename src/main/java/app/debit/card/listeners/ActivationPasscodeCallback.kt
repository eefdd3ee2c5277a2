/*
 * Wraps the activation activity's static PIN submission as a (String) -> Unit callback that
 * receives the encrypted passcode.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardActivationActivity

class ActivationPasscodeCallback (private val activity: DebitCardActivationActivity) :
    (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        DebitCardActivationActivity.submitPinRequest(activity, encryptedPasscode)
    }
}
