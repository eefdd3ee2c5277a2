/*
 * Handles taps on the resend label of the email OTP screen by asking the presenter for a new code
 * once the countdown has finished.
 */
package app.emailverification

import android.view.View
import androidx.core.content.ContextCompat
import com.elvera.mbanking.databinding.ActivityEmailVerificationOtpBinding as OtpBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.emailVerification.EmailVerificationOtpActivity

class EmailOtpResendAction(
    private val binding: OtpBinding,
    private val activity: EmailVerificationOtpActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Acts only when the label has the color that EmailOtpCountdownTimer.onFinish applies, and
        // ignores every other tap.
        if (binding.tvResendOtp.currentTextColor == ContextCompat.getColor(
                activity, R.color.colorBrownishOrange2
            )
        ) {
            // resend request
            val presenter = activity.presenter
            val credential: String = activity.getRealmHelper().getPref("d54b")
            presenter.resendOtp(
                credential,
                (activity.binding as OtpBinding).tvEmail.text.toString()
            )
        }
    }
}
