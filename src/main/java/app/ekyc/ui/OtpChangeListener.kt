/*
 * Keeps the OTP fragment's otpCode in step with the OTP input. It enables the submit button with
 * the normal background only when exactly six characters are entered, and otherwise disables it
 * with the faded background.
 */
package app.ekyc.ui

import com.elvera.mbanking.R
import com.elvera.mbanking.customview.OTPView
import app.format.disable
import app.format.enable

class OtpChangeListener(private val otpFragment: OtpVerificationFragment) : OTPView.OnOTPChangeListener {

    override fun onOTPChange(otp: String) {
        otpFragment.otpCode = otp

        if (otp.length == 6) {
            otpFragment.binding.btnSubmit.enable()
            otpFragment.binding.btnSubmit.setBackgroundResource(R.drawable.button)
        } else {
            otpFragment.binding.btnSubmit.disable()
            otpFragment.binding.btnSubmit.setBackgroundResource(R.drawable.button_opacity)
        }
    }

}
