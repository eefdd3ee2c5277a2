/*
 * Ends editing on the search, next or done editor action by clearing focus and hiding the
 * keyboard. Both focus listeners of the new edit text install it on edtFieldBody.
 */
package app.ui.listener2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.format.ViewExtensionsKt;

public final class NewEditTextEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    public NewEditTextEditorActionListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = true;
        // For any other action id this returns false and default IME handling proceeds.
        if (!(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
            handled = false;
        } else {
            editText.clearFocus();
            ViewExtensionsKt.hideKeyboard(editText, false);
        }
        return handled;
    }
}
