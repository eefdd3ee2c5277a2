/*
 * Toolbar icon handler that leaves the custom camera by navigating, through the fragment's
 * NavController, along the action to the step-seven fragment with no arguments.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.CustomCameraFragment;

public final class CustomCameraNavListener implements MNCNewToolbar.OnDrawableClickListener {
    public final CustomCameraFragment fragment;

    public CustomCameraNavListener(CustomCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDrawableClicked(View view) {
        CustomCameraFragment fragment = this.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        // Navigating by action id applies whatever navigation options the nav graph defines on
        // that action.
        controller.navigate(R.id.action_customCameraFragment_to_stepSevenCCFragment, null);
    }
}
