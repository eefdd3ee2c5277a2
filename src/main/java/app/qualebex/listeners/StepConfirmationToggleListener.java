/*
 * Toggles the work-data section of the confirmation screen on click: the fragment's toggleWorkData
 * runs first, and then isWorkDataExpanded is flipped.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.view.qualeBex.fragment.StepConfirmationDataCCFragment;

public final class StepConfirmationToggleListener implements View.OnClickListener
{
    public final StepConfirmationDataCCFragment fragment;
    
    public StepConfirmationToggleListener(final StepConfirmationDataCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final StepConfirmationDataCCFragment fragment = this.fragment;
        fragment.toggleWorkData();
        // Flipped after toggleWorkData, so that call sees the state from before this click.
        fragment.isWorkDataExpanded ^= true;
    }
}
