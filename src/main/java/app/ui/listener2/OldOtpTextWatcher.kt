/*
 * Keeps the old OTP view in step with its input. After each edit it stores the new text on the
 * view and reports it to the change listener, if one is set. It then copies the text into the
 * separate fields.
 */
package app.ui.listener2

import android.text.Editable
import android.text.TextWatcher
import com.elvera.mbanking.customview.OTPViewOld

class OldOtpTextWatcher(private val view: OTPViewOld) : TextWatcher {
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        view.text = editable.toString()
        view.onOTPChangeListener?.onOTPChange(view.text)
        OTPViewOld.setTextToFields(view)
    }
}
