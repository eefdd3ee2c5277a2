/*
 * Handles the continue tap on the new-passcode screen by opening fingerprint activation when the
 * activity reports biometrics ready, and otherwise the new-PIN screen, passing the first field's
 * passcode to either one.
 */
package app.feature.forgot

import android.view.View
import com.elvera.mbanking.databinding.PassCode4Binding as PassCodeBinding4
import com.elvera.mbanking.view.activation.FingerprintActivationActivity
import com.elvera.mbanking.view.forgot.ForgotPasscodeNewPasscodeActivity
import com.elvera.mbanking.view.forgot.ForgotPinInputNewPinActivity
import app.util2.isBiometricReady

class ContinueClickHandler(
    private val activity: ForgotPasscodeNewPasscodeActivity,
    private val binding: PassCodeBinding4
) : (View) -> Unit {
    override fun invoke(view: View) {
        val flags = ForgotPasscodeNewPasscodeActivity.NO_FLAGS
        val intent = if (
            activity.isBiometricReady() &&
            activity.isBiometricReady()
        ) {
            // The destination is tagged FORGOT so fingerprint activation can tell which flow
            // launched it, and the passcode is read from the field at tap time, not cached.
            FingerprintActivationActivity.createIntent(
                context = activity,
                from = FingerprintActivationActivity.Destination.FORGOT,
                passcode = binding.firstPassCodeField.getText()
            )
        } else {
            ForgotPinInputNewPinActivity.createIntent(
                context = activity,
                from = ForgotPinInputNewPinActivity.FROM.PASSCODE,
                passcode = binding.firstPassCodeField.getText()
            )
        }
        activity.startActivity(intent)

    }
}
