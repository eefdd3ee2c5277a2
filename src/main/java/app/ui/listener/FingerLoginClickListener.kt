/*
 * Handles the fingerprint login tap. It shows a failure dialog unless fingerprint login is
 * enabled, and otherwise starts a fingerprint attempt with FingerLoginFailedAction as the
 * fallback.
 */
package app.ui.listener

import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity

class FingerLoginClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Only the exact string "true" counts as enabled. A missing or different stored value
        // shows the finger_toast_4 dialog.
        if (activity.helper.getPref("isFinger") != "true") {
            activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.finger_ss, activity.getString(R.string.gagal), activity.getString(R.string.finger_toast_4))
        } else {
            LoginActivity.tryFingerprintLogin(activity, defaultAction = FingerLoginFailedAction(activity))
        }
    }
}
