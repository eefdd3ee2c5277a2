/*
 * Stores each OTP change on the activity and enables the submit button only when exactly six
 * characters are entered, disabling it otherwise.
 */
package app.onboarding

import app.format.disable
import app.format.enable
import com.elvera.mbanking.customview.OTPView
import com.elvera.mbanking.view.onboarding.OTPVKYCNewActivity

class OtpCompleteListener(private val activity: OTPVKYCNewActivity) : OTPView.OnOTPChangeListener {
    override fun onOTPChange(result: String) {
        activity.otpCode = result
        with(activity.binding) {
            if (activity.otpCode.length == 6) {
                btnSubmit.enable()
            } else {
                btnSubmit.disable()
            }
        }
    }
}
