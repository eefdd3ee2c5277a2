/*
 * Callback given to verifyFingerprintSupport. When invoked, it runs authenticateWithBiometric on
 * the activity with FingerprintRetryLambda as the success action.
 */
package app.activation.callbacks

import app.util2.authenticateWithBiometric
import com.elvera.mbanking.view.activation.FingerprintActivationActivity

class FingerprintEnrollLambda(
    private val activity: FingerprintActivationActivity
) : () -> Unit {

    override fun invoke() {
        activity.authenticateWithBiometric(
            onSuccess = FingerprintRetryLambda(activity)
        )
    }
}
