/*
 * A no-argument callback that shows the dismissible fingerprint failure dialog with the
 * finger_toast_1 message.
 */
package app.ui.listener

import com.elvera.mbanking.R
import com.elvera.mbanking.activity.LoginActivity

class FingerLoginFailedAction(private val activity: LoginActivity) : Function0<Unit> {
    override fun invoke() {
        activity.preferenceHelper.showDismissibleFailedDialog(activity, R.drawable.finger_ss, activity.getString(R.string.gagal), activity.getString(R.string.finger_toast_1))
    }
}
