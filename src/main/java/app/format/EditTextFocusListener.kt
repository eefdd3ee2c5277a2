/*
 * When the window gains focus, it posts a FocusRequestTask if the field is focused, then
 * unregisters itself so it acts only once.
 */
package app.format

import android.view.ViewTreeObserver
import android.widget.EditText

class EditTextFocusListener(private val editText: EditText) : ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            if (editText.isFocused) {
                editText.post(FocusRequestTask(editText))
            }
            editText.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        }
    }
}
