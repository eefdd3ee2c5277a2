/*
 * Click handler that finishes the given QueueActivity wherever a (View) -> Unit is accepted.
 */
package app.onboarding

import android.view.View
import com.elvera.mbanking.view.onboarding.QueueActivity

internal class QueueCloseClick(private val activity: QueueActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
