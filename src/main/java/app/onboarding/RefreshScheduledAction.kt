package app.onboarding

import android.content.Intent
import android.view.View
import com.elvera.mbanking.SplashActivity
import com.elvera.mbanking.view.onboarding.ActivationScheduledNewActivity

class RefreshScheduledAction(
    private val activity: ActivationScheduledNewActivity
) : (View) -> Unit {
    /**
     * Asks the activity to reload the scheduled status when the view is clicked.
     */
    override fun invoke(view: View) {
        // The splash screen asks the server for the onboarding status and opens the matching screen.
        activity.startActivity(Intent(activity, SplashActivity::class.java))
        activity.finish()
    }
}
