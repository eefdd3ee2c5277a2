/*
 * Pops the navigation back stack when the confirmation screen's toolbar back icon is tapped,
 * returning to the previous step without touching the fragment's expand flags.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.StepConfirmationDataCCFragment;

public final class StepConfirmationBackListener implements MNCNewToolbar.OnDrawableClickListener
{
    public final StepConfirmationDataCCFragment fragment;
    
    public StepConfirmationBackListener(final StepConfirmationDataCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onDrawableClicked(final View view) {
        // The controller is looked up from the fragment on each tap, so the fragment must be
        // hosted in a NavHostFragment.
        final NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.popBackStack();
    }
}
