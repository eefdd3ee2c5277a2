/*
 * Click handler that opens SetScheduleActivity and then finishes QueueActivity, which removes the
 * queue screen from the back stack.
 */
package app.onboarding

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.onboarding.QueueActivity
import com.elvera.mbanking.view.onboarding.SetScheduleActivity

internal class QueueScheduleClick(private val activity: QueueActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, SetScheduleActivity::class.java))
        activity.finish()
    }
}
