/*
 * When the search, next or done editor action fires, clears focus from the given field and hides
 * the soft keyboard. PassCodeFocusListener installs it on the pass-code input.
 */
package app.ui.listener2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.format.ViewExtensionsKt;

public final class HideKeyboardOnActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    public HideKeyboardOnActionListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = true;
        // Other action ids return false, so the framework's own handling still applies to them.
        if (!(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
            handled = false;
        } else {
            editText.clearFocus();
            ViewExtensionsKt.hideKeyboard(editText, false);
        }
        return handled;
    }
}
