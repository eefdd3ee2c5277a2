/*
 * Checkbox listener that keeps the continue button enabled exactly while the terms box is checked.
 */
package app.qualebex.listeners;

import android.widget.CompoundButton;

import com.elvera.mbanking.databinding.FragmentTermsAndConditionCCBinding;

public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentTermsAndConditionCCBinding binding;

    public TermsCheckListener(FragmentTermsAndConditionCCBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FragmentTermsAndConditionCCBinding binding = this.binding;
        // Both directions are handled, so unchecking disables the button again.
        binding.btnContinue.setEnabled(isChecked);
    }
}
