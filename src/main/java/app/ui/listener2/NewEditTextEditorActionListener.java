package app.ui.listener2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import app.format.ViewExtensionsKt;

/**
 * On the Search (3), Next (5) or Done (6) IME action, clears focus and hides the keyboard.
 */
public final class NewEditTextEditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;

    public NewEditTextEditorActionListener(EditText editText) {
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
            ViewExtensionsKt.hideKeyboard($this$editorActionListener, false);
        }
        // True consumes those actions; false lets other actions fall through to default handling.
        return z;
    }
}
