/*
 * Performs the same steps as NewEditTextFocusListener on focus gain: it resets the child
 * backgrounds of the root group and attaches NewEditTextEditorActionListener to edtFieldBody.
 */
package app.ui.listener2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class NewEditTextSecondFocusListener implements View.OnFocusChangeListener {
    public final MNCNewEditText newEditText;

    public NewEditTextSecondFocusListener(MNCNewEditText newEditText) {
        this.newEditText = newEditText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus is ignored.
        if (hasFocus) {
            MNCNewEditText newEditText1 = newEditText;
            ViewGroup group = newEditText1.findRootGroup(newEditText1);
            // A null group skips both steps, leaving any earlier editor action listener in place.
            if (group != null) {
                newEditText1.resetChildBackgrounds(group);
                EditText editText = newEditText1.getBinding().edtFieldBody;
                // Installing the listener again on each focus gain replaces the old one.
                editText.setOnEditorActionListener(
                        new NewEditTextEditorActionListener(editText)
                );
            }
        }
    }
}
