/*
 * Wraps a ChangeDebitPinActivity as a (String) -> Unit function that forwards each passcode string
 * to ChangeDebitPinActivity.submitChangePin.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.ChangeDebitPinActivity

class ChangeDebitPinSubmitLambda(
    private val activity: ChangeDebitPinActivity
) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        ChangeDebitPinActivity.submitChangePin(activity, encryptedPasscode)
    }
}
