/*
 * Wraps a DebitCardActivationActivity as a (String) -> Unit function that forwards each passcode
 * string to DebitCardActivationActivity.submitPinRequest.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardActivationActivity

class DebitCardActivationPasscodeLambda(
    private val activity: DebitCardActivationActivity
) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        DebitCardActivationActivity.submitPinRequest(activity, encryptedPasscode)
    }
}
