/*
 * Turns the email OTP next button on only at exactly six characters, and stores each entry on the
 * activity.
 */
package app.emailverification

import app.format.setButtonEnabled
import com.elvera.mbanking.databinding.ActivityEmailVerificationOtpBinding as OtpBinding
import com.elvera.mbanking.customview.OTPView
import com.elvera.mbanking.view.emailVerification.EmailVerificationOtpActivity

class EmailOtpInputListener(
    private val activity: EmailVerificationOtpActivity
) : OTPView.OnOTPChangeListener {
    override fun onOTPChange(result: String) {
        val nextButton = (activity.binding as OtpBinding).btnNext
        nextButton.setButtonEnabled(result.length == 6)
        // EmailOtpSubmitAction later sends this stored value to verifyOtp.
        activity.email = result
    }
}
