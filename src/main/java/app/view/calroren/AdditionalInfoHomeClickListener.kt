/*
 * Returns to the home screen and finishes the additional-information activity.
 */
package app.view.calroren

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.calroren.MPAdditionalInformationActivity

class AdditionalInfoHomeClickListener(
    private val activity: MPAdditionalInformationActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val intent = Intent(activity, HomeActivity::class.java).apply {
            // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity in the task and
            // removes the activities above it, instead of stacking a new instance.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}
