package app.ui.listener2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.AppUtils
import com.elvera.mbanking.customview.OTPViewOld

class OldOtpFocusListener(private val view: OTPViewOld) :
    View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, hasFocus: Boolean) {
        // Focus is handed to edtOtpInput and the cursor moves to the end. showSoftInput is
        // tied to the focused field and only ever shows the keyboard.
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
