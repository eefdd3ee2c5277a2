/*
 * Called as a no-argument function, it opens the home dashboard and then finishes the prepaid form
 * together with the activities below it in the task.
 */
package app.prepaid.form.listeners

import android.content.Intent
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidFormActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class HomeNavigator(private val activity: PrepaidFormActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finishAffinity()
    }
}
