/*
 * Ties a compound button's checked state to btnLink in a TermsWebBinding. Checking it gives
 * btnLink the normal button background and enables it. Unchecking switches to the button_opacity
 * background and disables it, so the button's look and its clickability always change together on
 * every toggle.
 */
package app.view.calroren;

import android.widget.CompoundButton;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.calroren.MPLinkTNCActivity;

import com.elvera.mbanking.databinding.TermsWebBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsWebBinding binding;

    public ButtonEnableListener(TermsWebBinding termsWebBinding) {
        this.binding = termsWebBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TermsWebBinding termsWebBinding = this.binding;
        int initialValue = MPLinkTNCActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(termsWebBinding, "$this_apply");
        termsWebBinding.btnLink.setBackgroundResource(isChecked ? R.drawable.button : R.drawable.button_opacity);
        termsWebBinding.btnLink.setEnabled(isChecked);
    }
}
