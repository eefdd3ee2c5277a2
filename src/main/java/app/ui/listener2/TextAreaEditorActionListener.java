/*
 * Closes editing for a text area on the search, next or done editor action by clearing focus and
 * hiding the soft keyboard.
 */
package app.ui.listener2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public final class TextAreaEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    public TextAreaEditorActionListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = true;
        // Other action ids return false, leaving them to the framework's default handling.
        if (!(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
            handled = false;
        } else {
            editText.clearFocus();
            app.format.ViewExtensionsKt.hideKeyboard(editText, false);
        }
        return handled;
    }
}
