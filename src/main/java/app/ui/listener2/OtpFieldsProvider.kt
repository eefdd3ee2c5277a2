package app.ui.listener2

import android.widget.EditText
import com.elvera.mbanking.customview.OTPView

class OtpFieldsProvider(private val view: OTPView) :
    Function0<Array<EditText>> {
    /**
     * Returns a new array on each call, holding the six fields from edtOtp1 to edtOtp6 in order.
     */
    override fun invoke(): Array<EditText> {
        val binding = view.binding
        return arrayOf(
            binding.edtOtp1,
            binding.edtOtp2,
            binding.edtOtp3,
            binding.edtOtp4,
            binding.edtOtp5,
            binding.edtOtp6
        )
    }
}
