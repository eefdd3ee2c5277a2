/*
 * Records the state of the step-six terms checkbox on the fragment each time it changes.
 */
package app.qualebex.listeners;

import android.widget.CompoundButton;

import com.elvera.mbanking.view.qualeBex.fragment.StepSixCCFragment;

public final class TermsCheckListener2 implements CompoundButton.OnCheckedChangeListener
{
    public final StepSixCCFragment fragment;
    
    public TermsCheckListener2(final StepSixCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // Stored as the string "true" or "false" through String.valueOf, not as a boolean.
        this.fragment.setEmailStatement(String.valueOf(isChecked));
    }
}
