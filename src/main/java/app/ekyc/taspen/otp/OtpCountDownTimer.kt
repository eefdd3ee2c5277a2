/*
 * Counts down 120 seconds in 1-second ticks for the OTP screen. Each tick writes mm:ss into
 * tvCountDown and marks the activity otpPending with its start drawable hidden. On finish it hides
 * the countdown, shows and enables the orange resend link, and clears otpPending. Both callbacks
 * cancel the fragment's shared timer once the fragment has no activity, so ticks stop after
 * detaching.
 */
package app.ekyc.taspen.otp

import android.os.CountDownTimer
import androidx.core.content.res.ResourcesCompat
import app.format.enable
import app.format.hide
import app.format.show
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.taspen.TPCreateAccountActivity
import java.util.concurrent.TimeUnit

class OtpCountDownTimer(private val fragment: TaspenOtpFragment) : CountDownTimer(120000, 1000) {
    override fun onFinish() {
        // A null activity means the fragment is detached. The cast to TPCreateAccountActivity
        // below assumes the fragment is hosted by that activity.
        if (fragment.activity != null) {
            with(fragment.binding) {
                tvCountDown.hide()
                txtReSend.show()
                txtReSend.enable()
                txtReSend.setTextColor(
                    ResourcesCompat.getColor(
                        fragment.resources,
                        R.color.colorBrownishOrange2,
                        null
                    )
                )
                (fragment.activity as TPCreateAccountActivity).setStartDrawableVisible(true)
                (fragment.activity as TPCreateAccountActivity).otpPending = false
            }

        } else {
            fragment.timer.cancel()
        }

    }

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.activity != null) {
            // Seconds are taken as the remainder after whole minutes. 95000 ms gives 1 minute and
            // 95 - 60 = 35 seconds, so "01:35".
            fragment.binding.tvCountDown.text = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                )
            )
            (fragment.activity as TPCreateAccountActivity).setStartDrawableVisible(false)
            (fragment.activity as TPCreateAccountActivity).otpPending = true
        } else {
            fragment.timer.cancel()
        }

    }

}
