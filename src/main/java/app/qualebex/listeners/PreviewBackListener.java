/*
 * Pops the navigation back stack when the preview screen's toolbar back icon is tapped. This
 * returns to the previous destination, such as the custom camera that OpenPreviewTask navigated
 * from.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.PreviewDataCCFragment;

public final class PreviewBackListener implements MNCNewToolbar.OnDrawableClickListener
{
    public final PreviewDataCCFragment fragment;
    
    public PreviewBackListener(final PreviewDataCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onDrawableClicked(final View view) {
        // The controller that owns this fragment is looked up on each tap rather than cached.
        final NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.popBackStack();
    }
}
