/*
 * Timer task for the OTP screen that, when run, cancels and purges its timer, then posts a task
 * that greys the resend label and starts a fresh 60-second countdown.
 */
package app.feature.forgot

import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import com.elvera.mbanking.view.forgot.ForgotPinInputOTPActivity
import java.util.Timer
import java.util.TimerTask

class OtpPollTask(
    private val timer: Timer,
    private val activity: ForgotPinInputOTPActivity
) : TimerTask() {
    override fun run() {
        // The key is never empty, so the timer is always stopped on the first run
        if ("otpSuccess" != "") {
            timer.cancel()
            timer.purge()
            // runOnUiThread is needed because TimerTask.run executes on the Timer's background
            // thread, and views may only be touched on the main thread.
            activity.runOnUiThread(OtpExpiredTask(activity))
        }
    }

    class OtpExpiredTask(private val activity: ForgotPinInputOTPActivity) : TimerTask() {
        override fun run() {
            activity.getBinding().txtReSend.setTextColor(
                ContextCompat.getColor(activity, R.color.colorCoolGrey)
            )
            OtpCountdownTimer(activity).start()
        }
    }
}
