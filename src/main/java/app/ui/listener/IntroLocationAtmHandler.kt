/*
 * On invocation, starts LocationAtmActivity through an explicit intent with no extras; the intro
 * activity is not finished.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import com.elvera.mbanking.activity.IntroActivity
import com.elvera.mbanking.activity.LocationAtmActivity

internal class IntroLocationAtmHandler(private val activity: IntroActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, LocationAtmActivity::class.java))
    }
}
