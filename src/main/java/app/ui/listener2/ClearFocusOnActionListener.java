package app.ui.listener2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Clears focus and hides the keyboard on the Search (3), Next (5) or Done (6) IME actions.
 */
public final class ClearFocusOnActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    public ClearFocusOnActionListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        EditText $this$editorActionListener = editText;
        boolean z = true;
        if (!(actionId == 3 || actionId == 5 || actionId == 6)) {
            z = false;
        } else {
            $this$editorActionListener.clearFocus();
            app.format.ViewExtensionsKt.hideKeyboard($this$editorActionListener, false);
        }
        // Returns true only for those three actions, consuming them.
        return z;
    }
}
