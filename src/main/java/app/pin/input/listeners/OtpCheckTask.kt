/*
 * Timer task for the OTP reset screen. When run, it cancels and purges its Timer. It then posts
 * UiUpdateTask to the activity's UI thread, which greys the resend text and starts a new
 * OtpCountDownTimer.
 */
package app.pin.input.listeners

import androidx.core.content.ContextCompat
import com.elvera.mbanking.databinding.OtpFormBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.reset.ResetPinInputOTPActivity
import java.util.Timer
import java.util.TimerTask

class OtpCheckTask(
    private val timer: Timer,
    private val activity: ResetPinInputOTPActivity,
    private val binding: OtpFormBinding
) : TimerTask() {

    override fun run() {
        val isSuccess = "otpSuccess"

        if (isSuccess != "") {
            timer.cancel()
            timer.purge()

            // The Timer calls run on its own background thread, and Android views must be changed
            // on the UI thread. runOnUiThread accepts UiUpdateTask because TimerTask is a
            // Runnable.
            activity.runOnUiThread(UiUpdateTask(binding, activity))
        }
    }

    class UiUpdateTask : TimerTask {
        private var binding: OtpFormBinding? = null
        private var activity: ResetPinInputOTPActivity? = null

        constructor(binding: OtpFormBinding, activity: ResetPinInputOTPActivity) {
            this.binding = binding
            this.activity = activity
        }

        override fun run() {
            // The resend text stays grey until OtpCountDownTimer.onFinish switches it to the
            // orange colour.
            binding!!.txtReSend.setTextColor(ContextCompat.getColor(activity!!, R.color.colorCoolGrey))

            OtpCountDownTimer(activity!!).start()
        }
    }
}
