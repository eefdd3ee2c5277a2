/*
 * Copies each change of the phone OTP field into otpCode and enables submit only at exactly six
 * characters, so five characters leave the button disabled.
 */
package app.otp.activation

import app.format.disable
import app.format.enable
import app.ui.binding.OtpActivityBinding
import com.elvera.mbanking.customview.OTPView

class PhoneOtpInputListener(private val activity: PhoneOtpActivity) : OTPView.OnOTPChangeListener {
    override fun onOTPChange(result: String) {
        activity.otpCode = result
        val codeLength = activity.otpCode.length
        val submitButton = (activity.binding as OtpActivityBinding).btnSubmit
        if (codeLength == 6) submitButton.enable()
        else submitButton.disable()
    }
}
