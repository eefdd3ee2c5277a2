/*
 * After each edit, stores the text on the OTP view, reports it to the change listener if one is
 * set, and copies it into the fields.
 */
package app.ui.listener2

import android.text.Editable
import android.text.TextWatcher
import com.elvera.mbanking.customview.OTPView

class OtpTextWatcher(private val view: OTPView) : TextWatcher {
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        view.text = editable.toString()
        view.onOTPChangeListener?.onOTPChange(view.text)
        OTPView.setTextToFields(view)
        // The index is one less than the text length, so 3 characters select index 2 and empty
        // text passes -1.
        OTPView.selectField(view, view.text.length - 1)
    }
}
