/*
 * Success action for biometric authentication that continues the activation screen through
 * proceedAfterFingerprint.
 */
package app.activation.callbacks

import com.elvera.mbanking.view.activation.FingerprintActivationActivity

class FingerprintRetryLambda(
    private val activity: FingerprintActivationActivity
) : () -> Unit {

    override fun invoke() {
        activity.proceedAfterFingerprint()
    }
}
