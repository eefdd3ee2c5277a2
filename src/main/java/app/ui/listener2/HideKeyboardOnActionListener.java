package app.ui.listener2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.format.ViewExtensionsKt;

/**
 * Clears focus and hides the keyboard when the IME action is Search, Next or Done.
 */
public final class HideKeyboardOnActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    public HideKeyboardOnActionListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        EditText $this$editorActionListener = editText;
        boolean z = true;
        // 3, 5 and 6 are EditorInfo's IME_ACTION_SEARCH, IME_ACTION_NEXT and IME_ACTION_DONE.
        if (!(actionId == 3 || actionId == 5 || actionId == 6)) {
            z = false;
        } else {
            $this$editorActionListener.clearFocus();
            ViewExtensionsKt.hideKeyboard($this$editorActionListener, false);
        }
        // True consumes the action; any other action returns false so default handling runs.
        return z;
    }
}
