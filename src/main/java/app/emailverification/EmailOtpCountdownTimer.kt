/*
 * Runs a two-minute countdown on the email OTP screen, updating the timer label each second and
 * recoloring the resend label when it ends. EmailOtpResendAction treats that color as permission
 * to resend.
 */
package app.emailverification

import android.os.CountDownTimer
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import com.elvera.mbanking.databinding.ActivityEmailVerificationOtpBinding as OtpBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.emailVerification.EmailVerificationOtpActivity

class EmailOtpCountdownTimer(
    private val activity: EmailVerificationOtpActivity
) : CountDownTimer(
    120000L,
    1000L
) {
    override fun onFinish() {
        (activity.binding as OtpBinding).tvTimer.text = activity.getString(R.string.zero_elapsed_time)
        (activity.binding as OtpBinding).tvResendOtp.setTextColor(
            ContextCompat.getColor(activity, R.color.colorBrownishOrange2)
        )
    }

    /**
     * Example: 95000 ms left gives 95 s, which is formatted as 01:35.
     */
    override fun onTick(millisUntilFinished: Long) {
        (activity.binding as OtpBinding).tvTimer.text = DateUtils.formatElapsedTime(
            millisUntilFinished / 1000L
        )
    }
}
