package app.deleteaccount.ui

import android.os.Build
import app.ui.callbacks.DialogHelper
import app.ui.sheet.PasscodeFingerprintSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import app.util2.b

internal class DeleteAccountCallback(private val activity: FormDeleteAccountActivity) : PasscodeFingerprintSheet.PasscodeSheetListener {

    override fun onFingerprintRequested() {
        // Fingerprint needs API 23+ and isFinger stored as exactly "true"; any other value takes
        // the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.getConstants()["isFinger"] == "true") {
            b.n(activity) {
                b.h(activity, false, DeleteAccountRetryAction(activity), 1)
            }
        } else {
            b.B1(activity, activity.getConstants()) {
                if (!b.H0(activity)) {
                    activity.preferenceHelper.showToast(activity.applicationContext, activity.getString(R.string.finger_toast_1))
                }
                if (b.D0(activity)) {
                    activity.dialog = DialogHelper.factory.create(activity, activity)
                }
            }
        }
    }

    /**
     * A typed passcode goes straight to deletion with useSession false.
     */
    override fun onPasscodeEntered(passcode: String) {
        activity.submitDeletion(passcode, useSession = false)
    }

    override fun onForgotPassword() {
        activity.startActivity(ForgotPasscodeFormActivity.createIntent(activity))
    }

    /**
     * Closing the sheet needs no cleanup, so this does nothing.
     */
    override fun onClose() {
        // no-op
    }
}
