/*
 * Restores a field's idle look when it loses focus: the title view is hidden and the input
 * background is reset to the edit text's bgDefault resource.
 */
package app.ui.listener2;

import android.view.View;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.ConstraintEditBinding;
import app.format.ViewExtensionsKt;

public final class FieldFocusErrorListener implements View.OnFocusChangeListener {
    public final ConstraintEditBinding binding;
    public final MNCNewEditText newEditText;

    public FieldFocusErrorListener(ConstraintEditBinding binding, MNCNewEditText newEditText) {
        this.binding = binding;
        this.newEditText = newEditText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus leaves the field untouched; only the transition to unfocused is handled
        // here.
        if (hasFocus) return;
        TextView title = this.binding.titleView;
        ViewExtensionsKt.hide(title);
        this.binding.input.setBackgroundResource(newEditText.bgDefault);
    }
}
