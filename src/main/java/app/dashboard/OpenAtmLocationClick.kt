/*
 * Click handler that starts the ATM location screen with an explicit intent from the home activity
 * and ignores the clicked view.
 */
package app.dashboard

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.LocationAtmActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class OpenAtmLocationClick(
    private val activity: HomeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.startActivity(Intent(activity, LocationAtmActivity::class.java))
    }
}
