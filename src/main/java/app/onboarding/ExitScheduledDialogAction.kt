/*
 * Click handler for the scheduled screen that shows a message dialog with the
 * scheduled_vkyc_message text, an exit icon and an exit label. It hands the dialog a
 * CloseScheduledAction, which finishes the activity when the dialog invokes it.
 */
package app.onboarding

import android.view.View
import app.feature.listener.RequestStatus
import app.util2.showMessageDialog
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.ActivationScheduledNewActivity

class ExitScheduledDialogAction(
    private val activity: ActivationScheduledNewActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showMessageDialog(
            activity.tools,
            activity.getString(R.string.scheduled_vkyc_message),
            RequestStatus.NO_TYPE,
            R.drawable.alert_dialog_ic_keluar,
            activity.getString(R.string.exit_keluar_label), CloseScheduledAction(activity)
        )
    }
}
