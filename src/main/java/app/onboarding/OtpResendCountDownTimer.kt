/*
 * Runs the two-minute resend countdown for OTPVKYCNewActivity, ticking every second. While it
 * runs, it writes mm:ss into tvCountDown, hides the toolbar's start drawable and sets
 * backPressLocked. When it finishes, it hides the countdown, shows and enables txtReSend in
 * colorBrownishOrange2, and brings back both the drawable and back navigation.
 */
package app.onboarding

import android.os.CountDownTimer
import androidx.core.content.res.ResourcesCompat
import app.format.enable
import app.format.hide
import app.format.show
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.OTPVKYCNewActivity
import java.util.concurrent.TimeUnit

internal class OtpResendCountDownTimer(private val activity: OTPVKYCNewActivity) :
    CountDownTimer(120000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        with(activity.binding) {
            // For example, 119000 ms is 1 minute and 119 − 60 = 59 seconds, shown as 01:59.
            tvCountDown.text = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
            )
            // Hidden again on every tick and restored only in onFinish, together with the
            // backPressLocked flag.
            toolbar.setDrawableStartVisibility(false)
            activity.backPressLocked = true
        }
    }

    override fun onFinish() {
        with(activity.binding) {
            tvCountDown.hide()
            txtReSend.show()
            txtReSend.enable()
            txtReSend.setTextColor(
                ResourcesCompat.getColor(
                    activity.resources,
                    R.color.colorBrownishOrange2,
                    null
                )
            )
            toolbar.setDrawableStartVisibility(true)
            activity.backPressLocked = false
        }
    }
}
