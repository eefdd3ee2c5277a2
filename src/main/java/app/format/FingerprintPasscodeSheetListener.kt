/*
 * Handles passcode sheet events. A typed passcode is encrypted with AppHelper and passed to
 * onPasscodeEncrypted. On API 23+ with the isFinger preference set to "true", a fingerprint
 * request checks support, authenticates, and hands the encrypted stored preference value to
 * onFingerprintPasscode. Otherwise it shows the fingerprint status and may open a fingerprint
 * dialog. That dialog is stored in the shared dialogRef so the retry listener can dismiss it
 * later.
 */
package app.format

import android.app.Dialog
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.DialogHelper
import app.ui.sheet.PasscodeFingerprintSheet
import app.util2.authenticateWithDefaults
import app.util2.hasBiometricHardware
import app.util2.isBiometricReady
import app.util2.showFingerprintStatus
import app.util2.verifyFingerprintSupport
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import kotlin.jvm.internal.Ref

class FingerprintPasscodeSheetListener(
    private val onPasscodeEncrypted: (String) -> Unit,
    private val tools: AppHelper,
    private val activity: AppCompatActivity,
    private val prefs: RealmHelper,
    private val onFingerprintPasscode: (String) -> Unit,
    private val dialogRef: Ref.ObjectRef<Dialog?>,
    private val titleArg: String,
    private val subtitleArg: String,
    private val buttonTitleArg: String,
    private val onCancel: () -> Unit
) : PasscodeFingerprintSheet.PasscodeSheetListener {

    override fun onPasscodeEntered(passcode: String) {
        onPasscodeEncrypted(tools.encryptPasscode(passcode, activity))
    }

    override fun onFingerprintRequested() {
        // The preference must equal the exact string "true"; a missing or any other value takes
        // the fallback branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && prefs.getDecryptedPref("isFinger") == "true") {
            activity.verifyFingerprintSupport {
                activity.authenticateWithDefaults { onFingerprintPasscode(tools.encryptPasscode(prefs.getDecryptedPref("98bd"), activity)) }
            }
        } else {
            activity.showFingerprintStatus(prefs) {
                // The two checks are independent: a device without hardware gets the toast, and
                // the dialog opens only if isBiometricReady is also true.
                if (!activity.hasBiometricHardware()) tools.showInfoToast(activity, activity.getString(R.string.finger_toast_1))
                if (activity.isBiometricReady()){
                    // The retry listener's onPasscodeEncrypted slot receives
                    // onFingerprintPasscode, so a successful dialog authentication reaches the
                    // same callback as the API 23 branch.
                    dialogRef.element = DialogHelper.createFingerprintDialogNew(activity, FingerprintRetryDialogListener(
                        dialogRef, activity, titleArg, subtitleArg, buttonTitleArg, tools, prefs,
                        onPasscodeEncrypted, onFingerprintPasscode, onCancel))
                }
            }
        }
    }

    override fun onForgotPassword() { activity.startActivity(ForgotPasscodeFormActivity.createIntent(activity)) }
    override fun onClose() { onCancel() }
}
