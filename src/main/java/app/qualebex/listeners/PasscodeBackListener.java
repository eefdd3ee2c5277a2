/*
 * Handles the toolbar back icon on the passcode screen by popping the fragment's navigation back
 * stack, which returns to the previous destination.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.PasscodeCCFragment;

public final class PasscodeBackListener implements MNCNewToolbar.OnDrawableClickListener
{
    public final PasscodeCCFragment fragment;
    
    public PasscodeBackListener(final PasscodeCCFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public final void onDrawableClicked(final View view) {
        // findNavController searches upward from the fragment for its NavHostFragment and throws
        // if the fragment is not hosted in one.
        final NavController controller = NavHostFragment.findNavController(this.fragment);
        controller.popBackStack();
    }
}
