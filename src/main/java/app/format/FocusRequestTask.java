package app.format;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Posted once the window has focus: asks focus for the field and opens the soft keyboard for it.
 */
public final class FocusRequestTask implements Runnable {
    public final EditText editText;

    public FocusRequestTask(EditText editText) {
        this.editText = editText;
    }

    public final void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
