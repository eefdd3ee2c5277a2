/*
 * Ends the non-payment success transition: it fades out the transition layout, then loads and
 * plays the yellow checklist Lottie animation on the binding's view.
 */
package app.ui.listener;

import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivitySuccessNonPaymentBinding;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.SuccessNonPaymentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessNonPaymentAnimator implements Runnable {

    public final ActivitySuccessNonPaymentBinding binding;

    public SuccessNonPaymentAnimator(ActivitySuccessNonPaymentBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        SuccessNonPaymentActivity.Companion companion = SuccessNonPaymentActivity.Companion;
        // The binding is the captured receiver of the apply block this runnable came from.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        LinearLayout llSuccessTransition = binding.llSuccessTransition;
        Intrinsics.checkNotNullExpressionValue(llSuccessTransition, "llSuccessTransition");
        ViewExtensionsKt.fadeOut(llSuccessTransition);
        // The animation resource is set before playAnimation, so the checklist plays from its
        // start.
        binding.lottieChecklistYellow.setAnimation(R.raw.checklist_yellow);
        binding.lottieChecklistYellow.playAnimation();
    }
}
