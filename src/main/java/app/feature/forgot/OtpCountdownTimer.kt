/*
 * Runs a 60-second countdown that ticks every second on the OTP screen and writes the remaining
 * time into the timer text as 00:SS, and at the end shows 00:00 and recolours the resend label.
 */
package app.feature.forgot

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.elvera.mbanking.R
import com.elvera.mbanking.view.forgot.ForgotPinInputOTPActivity

class OtpCountdownTimer(private val activity: ForgotPinInputOTPActivity) :
    CountDownTimer(60000, 1000) {
    override fun onFinish() {
        activity.getBinding().timerText.text = FORMAT_LAST_TICK
        activity.getBinding().txtReSend.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.colorBrownishOrange2
            )
        )
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59500 ms gives 59 and shows 00:59, while 9000 ms gives 9,
        // which is not above the threshold and shows 00:09.
        val seconds = millisUntilFinished / SECOND_MILLIS
        activity.getBinding().timerText.text = if (seconds > SINGLE_DIGIT_THRESHOLD) {
            FORMAT_TWO_DIGITS_PREFIX + seconds
        } else {
            FORMAT_SINGLE_DIGIT_PREFIX + seconds
        }
    }

    private companion object {
        const val SECOND_MILLIS = 1000L
        const val SINGLE_DIGIT_THRESHOLD = 9L
        const val FORMAT_TWO_DIGITS_PREFIX = "00:"
        const val FORMAT_SINGLE_DIGIT_PREFIX = "00:0"
        const val FORMAT_LAST_TICK = "00:00"
    }
}
