/*
 * Drives the two-minute OTP resend countdown of the phone verification screen. Each one-second
 * tick writes the remaining time as mm:ss, hides the activity's back control and marks an OTP as
 * pending; the finish reverses both and swaps the countdown for the resend row. Both callbacks
 * cast the activity to KPCreateAccountActivity, and with no activity they cancel the fragment's
 * resendTimer instead.
 */
package app.address.form

import android.os.CountDownTimer
import app.format.hide
import app.format.show
import com.elvera.mbanking.view.onboarding.kreditpintar.KPCreateAccountActivity
import java.util.concurrent.TimeUnit

internal class ResendCountDownTimer(private val owner: PhoneVerificationFragment) :
    CountDownTimer(120000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (owner.activity != null) {
            // Seconds are the remainder after whole minutes: 95000 ms left gives 1 minute and 95 −
            // 60 = 35 seconds, shown as 01:35.
            owner.binding.textCountdown.text = String.format(
                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )
            (owner.activity as KPCreateAccountActivity).setBackVisible(false)
            (owner.activity as KPCreateAccountActivity).otpPending = true
        } else owner.resendTimer.cancel()
    }

    override fun onFinish() {
        if (owner.activity != null) {
            owner.binding.textCountdown.hide()
            owner.binding.linearResend.show()
            (owner.activity as KPCreateAccountActivity).setBackVisible(true)
            (owner.activity as KPCreateAccountActivity).otpPending = false
        } else owner.resendTimer.cancel()
    }
}
