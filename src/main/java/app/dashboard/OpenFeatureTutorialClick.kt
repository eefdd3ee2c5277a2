/*
 * Click handler that starts the feature tutorials screen with an explicit intent from the home
 * activity; it passes no extras and ignores the clicked view.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.dashboard.HomeActivity
import com.elvera.mbanking.view.featureTutorials.FeatureTutorialsActivity

class OpenFeatureTutorialClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(
            Intent(
                activity,
                FeatureTutorialsActivity::class.java
            )
        )
    }
}
