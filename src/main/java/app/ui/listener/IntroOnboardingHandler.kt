/*
 * Opens ChooseOnboardingProductActivity from the intro screen and copies the activity's
 * fromOnboarding value into the "onboarding" extra for the next screen to read.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.IntroActivity
import com.elvera.mbanking.view.onboarding.ChooseOnboardingProductActivity

internal class IntroOnboardingHandler(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val intent = Intent(activity, ChooseOnboardingProductActivity::class.java)
        intent.putExtra("onboarding", activity.fromOnboarding)
        activity.startActivity(intent)
    }
}
