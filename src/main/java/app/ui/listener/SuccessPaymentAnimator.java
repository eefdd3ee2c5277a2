/*
 * Ends the payment success transition: it fades out the transition layout, then loads and plays
 * the yellow checklist Lottie animation.
 */
package app.ui.listener;

import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.SuccessPaymentBinding;
import com.elvera.mbanking.R;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessPaymentAnimator implements Runnable {

    public final SuccessPaymentBinding binding;

    public SuccessPaymentAnimator(SuccessPaymentBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        // A null binding fails here before any view is touched.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        LinearLayout llSuccessTransition = binding.successTransitionLayout;
        Intrinsics.checkNotNullExpressionValue(llSuccessTransition, "llSuccessTransition");
        ViewExtensionsKt.fadeOut(llSuccessTransition);
        // setAnimation must come before playAnimation so the correct resource plays.
        binding.successAnimation.setAnimation(R.raw.checklist_yellow);
        binding.successAnimation.playAnimation();
    }
}
