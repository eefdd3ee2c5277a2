/*
 * Switches the phone input row between focused and unfocused styling. With focus, llTelp gets the
 * yellow rounded border and viewLine the brownish-orange colour; without focus, both go back to
 * grey.
 */
package app.activation.callbacks;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.activation.RegisterActivity;

import com.elvera.mbanking.databinding.RegisterBinding;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final RegisterBinding binding;
    public final RegisterActivity activity;

    public FocusHighlightListener(RegisterBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only View.GONE lets styling through, so while relaErrorTelp is visible or invisible the
        // row keeps its current look and focus changes do not overwrite the error state.
        if (binding.relaErrorTelp.getVisibility() == View.GONE) {
            binding.llTelp.setBackground(hasFocus
                    ? ContextCompat.getDrawable(activity, R.drawable.background_rounded_yellow_no_fill)
                    : ContextCompat.getDrawable(activity, R.drawable.bg_border_gray_input));
            binding.viewLine.setBackground(hasFocus
                    ? ContextCompat.getDrawable(activity, R.color.colorBrownishOrange2)
                    : ContextCompat.getDrawable(activity, R.color.colorCoolGrey50));
        }
    }
}
