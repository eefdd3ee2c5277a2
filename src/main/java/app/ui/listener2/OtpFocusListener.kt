/*
 * Redirects focus that lands on a watched view to the OTP view's final input field. It requests
 * focus there and, when the view has a context, asks the input method manager to show the keyboard
 * for that field. It then moves the cursor to the end of the field.
 */
package app.ui.listener2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.AppUtils
import com.elvera.mbanking.customview.OTPView

class OtpFocusListener(private val view: OTPView) :
    View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, hasFocus: Boolean) {
        if (hasFocus) {
            view.binding.etOtpFinal.requestFocus()
            view.context?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view.binding.etOtpFinal, InputMethodManager.SHOW_IMPLICIT)
            }
            AppUtils.moveCursorToEnd(view.binding.etOtpFinal)
        }
    }
}
