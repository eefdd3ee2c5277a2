/*
 * Runs a two-minute OTP countdown (120000 ms, ticking every 1000 ms) on OTPVKYCActivity's views.
 * On each tick it shows the time left as mm:ss and keeps back disabled with backBlocked set to
 * true. When it finishes, it hides the countdown, shows the resend row and frees back again.
 */
package app.onboarding

import android.os.CountDownTimer
import app.format.disable
import app.format.enable
import app.format.hide
import app.format.show
import com.elvera.mbanking.view.onboarding.OTPVKYCActivity
import java.util.concurrent.TimeUnit

internal class OtpCountDownTimer(private val activity: OTPVKYCActivity)
    : CountDownTimer(120000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        with(activity.binding) {
            // Seconds are the total seconds minus the whole minutes: 95000 ms gives 1 minute and
            // 95 − 60 = 35, shown as 01:35.
            txtCountDown.text = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
            imgBack.disable()
            activity.backBlocked = true
        }
    }

    override fun onFinish() {
        with(activity.binding) {
            txtCountDown.hide()
            linearResend.show()
            imgBack.enable()
            activity.backBlocked = false
        }
    }
}
