/*
 * Reacts to each OTP change in TaspenOtpFragment: the text is stored in the fragment's
 * pendingNotas, and btnSubmit is enabled with the orange background only when exactly six
 * characters are entered, otherwise disabled with the disabled background.
 */
package app.ekyc.taspen.otp

import com.elvera.mbanking.R
import com.elvera.mbanking.customview.OTPView
import app.format.disable
import app.format.enable

class OtpInputListener(private val fragment: TaspenOtpFragment) : OTPView.OnOTPChangeListener {

    override fun onOTPChange(result: String) {
        with(fragment) {
            // For example "12345" disables, "123456" enables.
            val is6Length = result.length == 6
            pendingNotas = result
            binding.apply {
                when (is6Length) {
                    true -> {
                        btnSubmit.enable()
                        btnSubmit.setBackgroundResource(R.drawable.bg_btn_orange)
                    }
                    false -> {
                        btnSubmit.disable()
                        btnSubmit.setBackgroundResource(R.drawable.bg_btn_orange_disabled)
                    }
                }
            }
        }
    }

}
