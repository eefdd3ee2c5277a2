/*
 * Adapts MyCardActivity into a passcode callback that forwards the encrypted passcode to its CVV
 * submission.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity

/**
 * `(encryptedPasscode: String) -> Unit` lambda — calls `submitCvvPasscode(encryptedPasscode)`.
 */
class MyCardPasscodeSubmitHandler(private val activity: MyCardActivity) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        activity.submitCvvPasscode(encryptedPasscode)
    }
}
