package app.ui.listener2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.util.AppUtils
import com.elvera.mbanking.customview.OTPViewOld

class OldOtpFocusListener(private val view: OTPViewOld) :
    View.OnFocusChangeListener {
    override fun onFocusChange(p0: View?, hasFocus: Boolean) {
        // Focus is handed to edtOtpInput and the cursor moves to the end. toggleSoftInput is not
        // tied to a view and flips the keyboard's current state.
        if (hasFocus) {
            view.binding.etOtpFinal.requestFocus()
            view.context?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
            AppUtils.moveCursorToEnd(view.binding.etOtpFinal)
        }
    }
}
