/*
 * On a tap of the step three toolbar drawable, returns to the previous destination by popping the
 * navigation back stack.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.StepThreeCCFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StepThreeBackListener implements MNCNewToolbar.OnDrawableClickListener {
    public final StepThreeCCFragment this$0;

    public StepThreeBackListener(StepThreeCCFragment stepThreeCCFragment) {
        this.this$0 = stepThreeCCFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewToolbar.OnDrawableClickListener
    public final void onDrawableClicked(View view) {
        StepThreeCCFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkParameterIsNotNull(this$0, "$this$findNavController");
        // The controller is taken from the fragment each time it is needed. The lookup fails with
        // IllegalStateException when the fragment sits outside a navigation host.
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // Step back from this screen
        findNavController.popBackStack();
    }
}
