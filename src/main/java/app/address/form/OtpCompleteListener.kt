/*
 * Receives every change of the OTP view and stores the current value on the fragment. It then
 * toggles the submit button by length.
 */
package app.address.form

import com.elvera.mbanking.R
import com.elvera.mbanking.customview.OTPViewOld
import app.format.disable
import app.format.enable

class OtpCompleteListener(
    private val fragment: PhoneVerificationFragment
) : OTPViewOld.OnOTPChangeListener {

    override fun onOTPChange(value: String) {
        fragment.otpCode = value
        // Only a length of exactly six enables the button with its normal background. Any other
        // length, shorter or longer, disables it and switches to the button_opacity background.
        if (value.length == 6) {
            fragment.binding.buttonSubmit.enable()
            fragment.binding.buttonSubmit.setBackgroundResource(R.drawable.button)
        } else {
            fragment.binding.buttonSubmit.disable()
            fragment.binding.buttonSubmit.setBackgroundResource(R.drawable.button_opacity)
        }
    }
}
