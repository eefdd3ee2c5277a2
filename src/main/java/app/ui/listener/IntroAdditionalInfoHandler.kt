/*
 * A (View) -> Unit handler that ignores the clicked view and opens the screen built by
 * AdditionalInformationActivity.createIntent.
 */
package app.ui.listener

import android.view.View
import com.elvera.mbanking.activity.IntroActivity
import com.elvera.mbanking.view.additionalInfo.AdditionalInformationActivity

internal class IntroAdditionalInfoHandler(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(AdditionalInformationActivity.createIntent(activity))
    }
}
