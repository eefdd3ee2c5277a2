/*
 * Restyles the form's third input section on focus changes. Focused gives a yellow rounded border
 * and an orange divider; unfocused gives a gray border and a gray divider. While headerContainer
 * is visible nothing changes, so a style set during that time is not overwritten.
 */
package app.feature.forgot;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity;

import com.elvera.mbanking.databinding.FormSectionsBinding;
import androidx.core.content.ContextCompat;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final ForgotPasscodeFormActivity activity;
    /**
     * The binding captured at construction, passed in separately from the activity.
     */
    public final FormSectionsBinding binding;

    @Override
    public final void onFocusChange(View view, boolean focused) {
        FormSectionsBinding formBinding = binding;
        ForgotPasscodeFormActivity forgotActivity = activity;
        // Highlight the input only while no error is shown
        if (formBinding.headerContainer.getVisibility() == View.GONE) {
            LinearLayout inputContainer = formBinding.thirdSection;
            View separator;
            int colorResource;
            if (focused) {
                inputContainer.setBackground(ContextCompat.getDrawable(forgotActivity, R.drawable.background_rounded_yellow_no_fill));
                separator = formBinding.divider;
                colorResource = R.color.colorBrownishOrange2;
            } else {
                inputContainer.setBackground(ContextCompat.getDrawable(forgotActivity, R.drawable.bg_border_gray_input));
                separator = formBinding.divider;
                colorResource = R.color.colorCoolGrey50;
            }
            // The divider gets a color resource loaded as a drawable, which ContextCompat returns
            // as a ColorDrawable of that color.
            separator.setBackground(ContextCompat.getDrawable(forgotActivity, colorResource));
        }
    }

    public FocusBackgroundListener(FormSectionsBinding formSectionsBinding, ForgotPasscodeFormActivity forgotPasscodeFormActivity) {
        this.binding = formSectionsBinding;
        this.activity = forgotPasscodeFormActivity;
    }
}
