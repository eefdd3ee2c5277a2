/*
 * Starts the home screen, then finishAffinity closes this activity and those below it in the task,
 * so Back cannot return here.
 */
package app.pdam.form.callbacks

import android.content.Intent
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity
import com.elvera.mbanking.view.dashboard.HomeActivity

class NavigateHomeAction(private val activity: PdamFormActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finishAffinity()
    }
}
