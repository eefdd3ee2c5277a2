/*
 * Reacts to a tap on the step four toolbar drawable by removing the current destination from the
 * navigation back stack.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.StepFourCCFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StepFourBackListener implements MNCNewToolbar.OnDrawableClickListener {
    public final StepFourCCFragment this$0;

    public StepFourBackListener(StepFourCCFragment stepFourCCFragment) {
        this.this$0 = stepFourCCFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewToolbar.OnDrawableClickListener
    public final void onDrawableClicked(View view) {
        StepFourCCFragment this$0 = this.this$0;
        int i = StepFourCCFragment.initialIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkParameterIsNotNull(this$0, "$this$findNavController");
        // The controller is resolved anew from the fragment each time. If the fragment is not
        // hosted by a navigation host, this lookup throws IllegalStateException.
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // Step back from this screen
        findNavController.popBackStack();
    }
}
