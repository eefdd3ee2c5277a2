/*
 * Runs the one-minute OTP countdown on the OTP screen. Every second it writes the remaining time
 * as 00:SS. When it finishes, it shows 00:00 and recolors the resend text to the brownish-orange
 * color.
 */
package app.activation.callbacks

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import com.elvera.mbanking.view.activation.OTPActivity

class OtpCountdownTimer(
    private val activity: OTPActivity
) : CountDownTimer(60000, 1000) {

    override fun onFinish() {
        activity.binding.apply {
            countDownText.text = StringBuilder().apply { append("00:00") }
            resendText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorBrownishOrange2
                )
            )
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val sec = millisUntilFinished / 1000
        // Integer division floors the seconds, so 45000 ms shows 00:45 and 7999 ms shows 00:07. A
        // zero is padded only below 10.
        if (sec > 9) {
            activity.binding.countDownText.text = "00:$sec"
        } else {
            activity.binding.countDownText.text = StringBuilder().apply { append("00:0$sec") }
        }
    }
}
