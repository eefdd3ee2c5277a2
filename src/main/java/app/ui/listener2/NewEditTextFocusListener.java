/*
 * When the edit text gains focus, finds its root view group and resets its children's backgrounds.
 * It then installs an editor action listener on the body field so search, next or done closes the
 * keyboard.
 */
package app.ui.listener2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class NewEditTextFocusListener implements View.OnFocusChangeListener {
    public final MNCNewEditText newEditText;

    public NewEditTextFocusListener(MNCNewEditText newEditText) {
        this.newEditText = newEditText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            MNCNewEditText newEditText1 = newEditText;
            ViewGroup viewGroup = newEditText1.findRootGroup(newEditText1);
            // If no root group is found, neither the background reset nor the listener
            // installation happens.
            if (viewGroup != null) {
                newEditText1.resetChildBackgrounds(viewGroup);
                EditText editText = newEditText1.getBinding().edtFieldBody;
                // A fresh listener replaces the previous one on every focus gain.
                editText.setOnEditorActionListener(new NewEditTextEditorActionListener(editText));
            }
        }
    }
}
