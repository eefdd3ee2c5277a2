/*
 * Timer task for a java.util.Timer. It stops its own timer, then on the UI thread greys the resend
 * text and starts a new OtpCountdownTimer.
 */
package app.activation.callbacks

import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import com.elvera.mbanking.view.activation.OTPActivity
import java.util.Timer
import java.util.TimerTask

class OtpPollTask(
    private val timer: Timer,
    private val activity: OTPActivity
) : TimerTask() {

    override fun run() {
        if ("otpSuccess" != "") {
            // The timer is cancelled and purged before the UI work is posted, so this task does
            // not keep running on later periods.
            timer.run {
                cancel()
                purge()
            }
            activity.runOnUiThread(OtpSuccessUiTask(activity))
        }
    }

    /**
     * Though declared as a TimerTask, here it is posted as a Runnable through runOnUiThread. That
     * matters because it changes views and creates the CountDownTimer on the main thread.
     */
    class OtpSuccessUiTask(
        private val activity: OTPActivity
    ) : TimerTask() {

        override fun run() {
            activity.binding.apply {
                resendText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorCoolGrey
                    )
                )
            }
            OtpCountdownTimer(activity).start()
        }
    }
}
