/*
 * Counts down 60 seconds on the phone OTP screen, then hides the countdown and shows the resend
 * layout.
 */
package app.otp.activation

import android.os.CountDownTimer
import android.view.View
import app.ui.binding.OtpActivityBinding

class PhoneOtpResendTimer(private val activity: PhoneOtpActivity) : CountDownTimer(
    60000L,
    1000L
) {
    override fun onFinish() {
        (activity.binding as OtpActivityBinding).countDownText.visibility = View.GONE
        (activity.binding as OtpActivityBinding).resendLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the whole seconds left after a fixed 00: prefix, so 42000 ms becomes 00:42.
     */
    override fun onTick(millisUntilFinished: Long) {
        (activity.binding as OtpActivityBinding).countDownText.text = StringBuilder("00:").append(
            millisUntilFinished / 1000
        ).toString()
    }
}
