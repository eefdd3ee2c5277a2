/*
 * Toggles the emergency-data section of the confirmation screen on click: the fragment's
 * toggleEmergencyData runs first, and then isEmergencyDataExpanded is flipped.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.view.qualeBex.fragment.StepConfirmationDataCCFragment;

public final class StepConfirmationVerifyListener implements View.OnClickListener
{
    public final StepConfirmationDataCCFragment fragment;
    
    public StepConfirmationVerifyListener(final StepConfirmationDataCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final StepConfirmationDataCCFragment fragment = this.fragment;
        fragment.toggleEmergencyData();
        // Flipped after toggleEmergencyData, so that call sees the state from before this click.
        fragment.isEmergencyDataExpanded ^= true;
    }
}
