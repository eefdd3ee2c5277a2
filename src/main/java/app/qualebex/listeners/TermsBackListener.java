/*
 * Toolbar icon handler that returns from the terms screen by popping the fragment's navigation
 * back stack to the previous destination.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.TermsAndConditionCCFragment;

public final class TermsBackListener implements MNCNewToolbar.OnDrawableClickListener {
    public final TermsAndConditionCCFragment fragment;

    public TermsBackListener(TermsAndConditionCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDrawableClicked(View view) {
        TermsAndConditionCCFragment fragment = this.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        // popBackStack returns false without navigating when there is nothing to pop, and that
        // result is not checked here.
        controller.popBackStack();
    }
}
