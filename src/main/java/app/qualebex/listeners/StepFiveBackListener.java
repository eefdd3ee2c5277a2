/*
 * Handles a tap on the step five toolbar drawable by popping the navigation back stack, returning
 * to whichever destination lies beneath this one.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.StepFiveCCFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StepFiveBackListener implements MNCNewToolbar.OnDrawableClickListener {
    public final StepFiveCCFragment this$0;

    public StepFiveBackListener(StepFiveCCFragment stepFiveCCFragment) {
        this.this$0 = stepFiveCCFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewToolbar.OnDrawableClickListener
    public final void onDrawableClicked(View view) {
        StepFiveCCFragment this$0 = this.this$0;
        int i = StepFiveCCFragment.initialIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkParameterIsNotNull(this$0, "$this$findNavController");
        // The controller is looked up from the fragment on each tap rather than cached. The lookup
        // throws IllegalStateException when the fragment has no navigation host.
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // Step back from this screen
        findNavController.popBackStack();
    }
}
