/*
 * Timer task that reads activationSession's appVersion. When it is set and non-empty, the task
 * posts OtpFillRunnable with that value on the UI thread.
 */
package app.activation.callbacks

import com.elvera.mbanking.view.activation.OTPActivity
import java.util.TimerTask

class OtpTimerTask(
    private val activity: OTPActivity
) : TimerTask() {

    override fun run() {
        activity.activationSession!!.appVersion?.let { version ->
            if (version != "") {
                activity.runOnUiThread(OtpFillRunnable(activity, version))
            }
        }
    }
}
