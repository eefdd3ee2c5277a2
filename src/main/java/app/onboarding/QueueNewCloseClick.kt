/*
 * Click handler that finishes the given QueueNewActivity wherever a (View) -> Unit is accepted.
 */
package app.onboarding

import android.view.View
import com.elvera.mbanking.view.onboarding.QueueNewActivity

internal class QueueNewCloseClick(private val activity: QueueNewActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
