/*
 * Click handler that opens SetScheduleNewActivity from QueueNewActivity; unlike
 * QueueScheduleClick, it leaves the queue screen open underneath.
 */
package app.onboarding

import android.content.Intent
import android.view.View
import com.elvera.mbanking.view.onboarding.QueueNewActivity
import com.elvera.mbanking.view.onboarding.SetScheduleNewActivity

internal class QueueNewScheduleClick(private val activity: QueueNewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.startActivity(Intent(activity, SetScheduleNewActivity::class.java))
    }
}
