/*
 * Supplies the OTP view's six input fields from its binding, ordered from the first to the sixth,
 * in a new array on each call.
 */
package app.ui.listener2

import android.widget.EditText
import com.elvera.mbanking.customview.OTPView

class OtpFieldsProvider(private val view: OTPView) :
    Function0<Array<EditText>> {
    override fun invoke(): Array<EditText> {
        val binding = view.binding
        return arrayOf(
            binding.etOtp01,
            binding.etOtp02,
            binding.etOtp03,
            binding.etOtp04,
            binding.etOtp05,
            binding.etOtp06
        )
    }
}
