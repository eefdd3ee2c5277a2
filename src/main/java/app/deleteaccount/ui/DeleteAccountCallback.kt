/*
 * Turns passcode-sheet events into calls on FormDeleteAccountActivity. A typed passcode goes
 * straight to submitDeletion, and a fingerprint request either runs biometric authentication that
 * ends in DeleteAccountRetryAction or shows the fingerprint status. Forgot-passcode opens the
 * forgot form, and close does nothing. The class keeps no state of its own and only reads or sets
 * the activity's constants, preferenceHelper and dialog.
 */
package app.deleteaccount.ui

import android.os.Build
import app.ui.callbacks.DialogHelper
import app.ui.sheet.PasscodeFingerprintSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import app.util2.showFingerprintStatus
import app.util2.authenticateWithBiometric
import app.util2.hasBiometricHardware
import app.util2.isBiometricReady
import app.util2.verifyFingerprintSupport

internal class DeleteAccountCallback(private val activity: FormDeleteAccountActivity) : PasscodeFingerprintSheet.PasscodeSheetListener {

    override fun onFingerprintRequested() {
        // The biometric prompt needs API 23+ and the decrypted isFinger preference to equal
        // exactly "true"; any other value, including null, takes the status path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.getConstants().getDecryptedPref("isFinger") == "true") {
            activity.verifyFingerprintSupport() {
                activity.authenticateWithBiometric(onSuccess = DeleteAccountRetryAction(activity))
            }
        } else {
            showFingerprintStatus(activity, activity.getConstants()) {
                // The two checks are independent, so one pass can show the toast, the dialog, both
                // or neither.
                if (!activity.hasBiometricHardware()) {
                    activity.preferenceHelper.showToast(activity.applicationContext, activity.getString(R.string.finger_toast_1))
                }
                if (activity.isBiometricReady()) {
                    activity.dialog = DialogHelper.createFingerprintDialogNew(activity, activity)
                }
            }
        }
    }

    override fun onPasscodeEntered(passcode: String) {
        activity.submitDeletion(passcode, isEncrypted = false)
    }

    override fun onForgotPassword() {
        activity.startActivity(ForgotPasscodeFormActivity.createIntent(activity))
    }

    override fun onClose() {
        // no-op
    }
}
