/*
 * Ties the submit button to the terms checkbox. Checking the box enables submit and unchecking
 * disables it again, so the form can only be sent while the box is ticked.
 */
package app.activation.callbacks;

import android.widget.CompoundButton;

import com.elvera.mbanking.databinding.TermsBinding;

public final class TermsCheckChangedListener implements CompoundButton.OnCheckedChangeListener {

    public final TermsBinding binding;

    public TermsCheckChangedListener(TermsBinding bindingRef) {
        this.binding = bindingRef;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TermsBinding self = binding;
        self.btnSubmit.setEnabled(isChecked);
    }
}
