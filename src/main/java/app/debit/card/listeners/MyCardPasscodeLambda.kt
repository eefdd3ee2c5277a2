/*
 * Lets MyCardActivity be passed as a (String) -> Unit function; each passcode string goes to
 * MyCardActivity.submitCvvPasscode.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity

class MyCardPasscodeLambda(
    private val activity: MyCardActivity
) : (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        MyCardActivity.submitCvvPasscode(activity, encryptedPasscode)
    }
}
