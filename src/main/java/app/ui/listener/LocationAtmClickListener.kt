/*
 * A click handler on the login screen that starts LocationAtmActivity, ignoring which view was
 * clicked.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.LocationAtmActivity
import com.elvera.mbanking.activity.LoginActivity

class LocationAtmClickListener(private val activity: LoginActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.startActivity(Intent(activity, LocationAtmActivity::class.java))
    }
}
