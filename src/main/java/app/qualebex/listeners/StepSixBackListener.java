/*
 * Pops the navigation back stack when the step six toolbar drawable is tapped, leaving this screen
 * for the one beneath it.
 */
package app.qualebex.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.qualeBex.fragment.StepSixCCFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StepSixBackListener implements MNCNewToolbar.OnDrawableClickListener {
    public final StepSixCCFragment this$0;

    public StepSixBackListener(StepSixCCFragment stepSixCCFragment) {
        this.this$0 = stepSixCCFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewToolbar.OnDrawableClickListener
    public final void onDrawableClicked(View view) {
        StepSixCCFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkParameterIsNotNull(this$0, "$this$findNavController");
        // The controller is looked up from the fragment on every tap. The lookup throws
        // IllegalStateException if no navigation host contains the fragment.
        NavController findNavController = NavHostFragment.findNavController(this$0);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        // Step back from this screen
        findNavController.popBackStack();
    }
}
