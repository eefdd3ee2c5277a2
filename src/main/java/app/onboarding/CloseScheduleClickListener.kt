/*
 * Finishes the SetScheduleActivity it was given whenever its onSafeClick hook from
 * DebouncedClickListener runs.
 */
package app.onboarding

import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.onboarding.SetScheduleActivity

class CloseScheduleClickListener(
    private val activity: SetScheduleActivity
) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        activity.finish()
    }
}
