/*
 * Shows the success transition layout of a bound success screen and plays the checklist_yellow
 * animation inside it. It holds only the binding, so it can run later without a reference to the
 * activity.
 */
package app.ui.listener;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.SuccessMelmeRenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessTransitionRunnable implements Runnable {
    public final SuccessMelmeRenBinding binding;

    public SuccessTransitionRunnable(SuccessMelmeRenBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        SuccessMelmeRenBinding binding = this.binding;
        // A null binding throws here, before any view changes.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        LinearLayout linearLayout = binding.successTransitionLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSuccessTransition");
        // The layout is shown first. R.raw.checklist_yellow is then loaded into successAnimation
        // before playAnimation is called on it.
        ViewExtensionsKt.show(linearLayout);
        binding.successAnimation.setAnimation(R.raw.checklist_yellow);
        binding.successAnimation.playAnimation();
    }
}
