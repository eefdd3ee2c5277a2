/*
 * Click handler on the home activity that opens the additional information screen, using the
 * intent built by that screen's own createIntent.
 */
package app.dashboard

import android.view.View
import com.elvera.mbanking.view.additionalInfo.AdditionalInformationActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class OpenAdditionalInfoClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(
            AdditionalInformationActivity.createIntent(
                activity
            )
        )
    }
}
