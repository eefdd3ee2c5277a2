/*
 * When the pass-code field gains focus, finds its parent view group and updates the edit text
 * states within it. It then attaches HideKeyboardOnActionListener to the input so search, next or
 * done ends editing.
 */
package app.ui.listener2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvera.mbanking.customview.MNCBankPassCodeEditText;

public final class PassCodeFocusListener implements View.OnFocusChangeListener {
    public final MNCBankPassCodeEditText passCodeEditText;

    public PassCodeFocusListener(MNCBankPassCodeEditText passCodeEditText) {
        this.passCodeEditText = passCodeEditText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus loss does nothing.
        if (hasFocus) {
            MNCBankPassCodeEditText passCodeEditText1 = this.passCodeEditText;
            ViewGroup viewGroup = passCodeEditText1.findParentViewGroup(passCodeEditText1);
            // A null parent group skips both the state update and the listener installation, so
            // the input keeps its previous editor action listener.
            if (viewGroup != null) {
                passCodeEditText1.updateEditTextStates(viewGroup);

                EditText editText = passCodeEditText1.getBinding().input;
                editText.setOnEditorActionListener(new HideKeyboardOnActionListener(editText));
            }
        }
    }
}
