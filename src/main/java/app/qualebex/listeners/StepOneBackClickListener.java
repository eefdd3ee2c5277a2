/*
 * Pops the navigation back stack of the StepOneCCFragment that owns this listener whenever the
 * toolbar's drawable is clicked, returning to the previous destination.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment;

public final class StepOneBackClickListener implements MNCNewToolbar.OnDrawableClickListener {
    public final StepOneCCFragment fragment;

    public StepOneBackClickListener(StepOneCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDrawableClicked(View view) {
        // The controller is looked up from the fragment on each click, so it reflects the
        // fragment's current navigation host.
        NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.popBackStack();
    }
}
