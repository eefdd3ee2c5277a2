/*
 * Callable as a plain function, this runs authenticateWithDefaults on the activation screen, with
 * an ActivationExitAction as its onSuccess callback.
 */
package app.torlevia

import com.elvera.mbanking.view.torlevia.CreditCardActivationActivity

import app.util2.authenticateWithDefaults

class ActivationDialogAction(private val activity : CreditCardActivationActivity): () -> Unit {
    override fun invoke() {
        activity.authenticateWithDefaults(
            onSuccess = ActivationExitAction(activity)
        )
    }

}
