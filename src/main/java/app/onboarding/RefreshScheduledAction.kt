package app.onboarding

import android.view.View
import com.elvera.mbanking.view.onboarding.ActivationScheduledNewActivity

class RefreshScheduledAction(
    private val activity: ActivationScheduledNewActivity
) : (View) -> Unit {
    /**
     * Asks the activity to reload the scheduled status when the view is clicked.
     */
    override fun invoke(view: View) {
        activity.refreshStatus()
    }
}
