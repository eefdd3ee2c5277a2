/*
 * Timer task that, when it fires, stops its own Timer and restarts the phone OTP countdown on the
 * UI thread.
 */
package app.otp.activation

import android.view.View
import app.ui.binding.OtpActivityBinding
import java.util.Timer
import java.util.TimerTask

class PhoneOtpTimeoutTask(
    private val timer: Timer,
    private val activity: PhoneOtpActivity
) : TimerTask() {
    override fun run() {
        // Cancelling and purging stop this Timer from running any further tasks.
        timer.apply {
            cancel()
            purge()
        }
        // show the countdown again and restart it on the UI thread
        activity.runOnUiThread(object : TimerTask() {
            override fun run() {
                (activity.binding as OtpActivityBinding).countDownText.visibility = View.VISIBLE
                (activity.binding as OtpActivityBinding).resendLayout.visibility = View.GONE
                // Starts a fresh 60-second countdown whose onFinish swaps the views back again.
                PhoneOtpResendTimer(activity).start()
            }
        })
    }
}
