/*
 * A function-typed callback that forwards its call to the activation screen's onAuthError.
 */
package app.torlevia

import com.elvera.mbanking.view.torlevia.CreditCardActivationActivity

class ActivationExitAction(private val activity : CreditCardActivationActivity): () -> Unit {
    override fun invoke() {
        activity.onAuthError()
    }
}
