/*
 * Counts down 120 seconds in one-second ticks for the OTP screen. While it runs it shows mm:ss,
 * hides the host's back control and sets otpPending. When it finishes it hides the countdown,
 * shows the resend row, restores back navigation and clears otpPending. If the fragment has no
 * activity, either callback cancels the fragment's current timer instead.
 */
package app.ekyc.ui

import android.os.CountDownTimer
import com.elvera.mbanking.view.onboarding.CreateAccountActivity
import java.util.concurrent.TimeUnit
import app.format.hide
import app.format.show

class ResendCountDownTimer(private val fragment: OtpVerificationFragment) : CountDownTimer(120000L, 1000L) {

    /**
     * Callback function, fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.activity != null) {
            // Shows whole minutes, then the leftover seconds: 95,400 ms gives 1 minute and 95 − 60
            // = 35 seconds, displayed as 01:35.
            fragment.binding.txtCountDown.text = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
            (fragment.activity as CreateAccountActivity).setBackVisible(false)
            (fragment.activity as CreateAccountActivity).otpPending = true
        } else {
            fragment.timer.cancel()
        }
    }

    /**
     * Callback function for when the timer finished.
     */
    override fun onFinish() {
        // Code to perform after countdown completed.
        if (fragment.activity != null) {
            fragment.binding.txtCountDown.hide()
            fragment.binding.linearResend.show()
            (fragment.activity as CreateAccountActivity).setBackVisible(true)
            (fragment.activity as CreateAccountActivity).otpPending = false
        } else {
            fragment.timer.cancel()
        }
    }

}
