package com.elvera.mbanking.customview

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.format.hideKeyboard

/**
 * Done on the hidden OTP input closes the keyboard and clears its focus; other actions keep their
 * default handling.
 */
class OtpEditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE || v == null) return false
        v.hideKeyboard(true)
        return true
    }
}
