/*
 * Handles a tap on an edit field's end icon. The action code fixed at construction picks the
 * effect: 1 toggles password visibility on the wrapped field, and 2 clears the input.
 */
package app.ui.listener2;

import android.widget.ImageView;

import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.ConstraintEditBinding;
import app.format.ViewExtensionsKt;

public final class EndIconClickListener implements android.view.View.OnClickListener {
    public final MNCNewEditText newEditText;
    public final ConstraintEditBinding binding;
    public final int action;
    public EndIconClickListener(int action, MNCNewEditText newEditText, ConstraintEditBinding binding) {
        this.action = action;
        this.newEditText = newEditText;
        this.binding = binding;
    }

    @Override
    public void onClick(android.view.View view) {
            // Any action value other than 1 or 2 makes the click do nothing.
            switch (action) {
                case 1:
                    newEditText.togglePasswordVisibility();
                    break;

                case 2:
                    // After clearing, the end image is hidden and focus returns to the input so
                    // the user can type again at once.
                    binding.input.setText("");
                    ImageView imageView = binding.image;
                    ViewExtensionsKt.hide(imageView);
                    binding.input.requestFocus();
                    break;
            }
    }
}
