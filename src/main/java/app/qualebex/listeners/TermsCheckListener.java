package app.qualebex.listeners;

import android.widget.CompoundButton;

import app.ui.binding.ToolbarWebBinding2;

/**
 * Ties the accept button to the terms checkbox.
 */
public final class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolbarWebBinding2 binding;

    public TermsCheckListener(ToolbarWebBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ToolbarWebBinding2 binding = this.binding;
        // The button is enabled exactly while the box is checked.
        binding.acceptButton.setEnabled(isChecked);
    }
}
