/*
 * Handles BiometricPrompt outcomes. Success runs the onSuccess callback. Every error is recorded
 * through AppHelper.recordException. Only error code 11 also shows a dismissible failure dialog,
 * and only when suppressDialog is false.
 */
package app.format

import app.util3.AppHelper
import com.elvera.mbanking.R

class FingerprintCallback(
        private val suppressDialog: Boolean,
        private val activity: androidx.appcompat.app.AppCompatActivity,
        private val onSuccess: () -> Unit
        ) : androidx.biometric.BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        AppHelper.recordException(
                RuntimeException("onAuthenticationError: $errorCode $errString")
        )
        if (errorCode == 11 && !suppressDialog) {
            AppHelper().showDismissibleFailedDialog(activity,
                    R.drawable.finger_ss,
                    activity.getString(R.string.gagal),
                    activity.getString(R.string.finger_toast_1))
        }
    }

    /**
     * An unmatched attempt is not treated as an error, so nothing is recorded or shown.
     */
    override fun onAuthenticationFailed() {}

    override fun onAuthenticationSucceeded(result: androidx.biometric.BiometricPrompt.AuthenticationResult) {
        onSuccess.invoke()
    }
}
