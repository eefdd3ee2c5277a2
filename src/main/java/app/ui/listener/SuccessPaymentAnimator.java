package app.ui.listener;

import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.SuccessPaymentBinding;
import com.elvera.mbanking.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fades out the success transition layout, then loads the yellow checklist into the success
 * animation view.
 */
public final class SuccessPaymentAnimator implements Runnable {

    public final SuccessPaymentBinding binding;

    public SuccessPaymentAnimator(SuccessPaymentBinding appContext) {
        this.binding = appContext;
    }

    @Override
    public final void run() {
        SuccessPaymentBinding $this$apply = binding;
        // These Kotlin checks throw NullPointerException if the binding or layout is null.
        Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        LinearLayout llSuccessTransition = $this$apply.successTransitionLayout;
        Intrinsics.checkNotNullExpressionValue(llSuccessTransition, "llSuccessTransition");
        ViewExtensionsKt.fadeOut(llSuccessTransition);
        $this$apply.successAnimation.setAnimation(R.raw.checklist_yellow);
        $this$apply.successAnimation.playAnimation();
    }
}
