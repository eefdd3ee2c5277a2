/*
 * Same forwarding as CreateNewDebitPinSubmitLambda: each passcode string given here goes to
 * CreateNewDebitPinActivity.submitResetPinRequest with the held activity.
 */
package app.debit.card.listeners

import com.elvera.mbanking.mvvm.presentation.debit.view.CreateNewDebitPinActivity

class CreateNewDebitPinSubmitLambdaCopy(
    private val activity: CreateNewDebitPinActivity
): (String) -> Unit {
    override fun invoke(encryptedPasscode: String) {
        CreateNewDebitPinActivity.submitResetPinRequest(activity, encryptedPasscode)
    }
}
