/*
 * Adapts ChangeDebitPinActivity into a passcode callback that forwards the entered, already
 * encrypted passcode to its change-PIN submission.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.ChangeDebitPinActivity

/**
 * `(encryptedPasscode: String) -> Unit` lambda — calls `submitChangePin(encryptedPasscode)`.
 */
class ChangeDebitPinSubmitHandler(private val activity: ChangeDebitPinActivity) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        activity.submitChangePin(encryptedPasscode)
    }
}
