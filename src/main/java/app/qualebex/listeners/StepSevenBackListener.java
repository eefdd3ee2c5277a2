/*
 * Handles the step-seven toolbar back icon by navigating to the NavDirections supplied at
 * construction rather than popping the back stack. The destination is therefore whatever the
 * creator of this listener chose.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.StepSevenCCFragment;

public final class StepSevenBackListener implements MNCNewToolbar.OnDrawableClickListener
{
    public final StepSevenCCFragment fragment;
    public final NavDirections directions;
    
    public StepSevenBackListener(final StepSevenCCFragment fragment, final NavDirections directions) {
        super();
        this.fragment = fragment;
        this.directions = directions;
    }
    
    @Override
    public final void onDrawableClicked(final View view) {
        final NavController controller = NavHostFragment.findNavController(this.fragment);
        // navigate moves to a destination instead of popping, so whether this screen stays on the
        // stack depends on the options in the directions.
        controller.navigate(this.directions);
    }
}
