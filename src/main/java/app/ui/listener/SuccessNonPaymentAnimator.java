package app.ui.listener;

import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import app.ui.binding.FrameBinding;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.SuccessNonPaymentActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fades out the success transition container, then loads the yellow checklist animation into the
 * first animation view.
 */
public final class SuccessNonPaymentAnimator implements Runnable {

    public final FrameBinding binding;

    public SuccessNonPaymentAnimator(FrameBinding appContext) {
        this.binding = appContext;
    }

    @Override
    public final void run() {
        FrameBinding $this$apply = binding;
        SuccessNonPaymentActivity.Companion companion = SuccessNonPaymentActivity.Companion;
        // These Kotlin checks throw NullPointerException if the binding or its container is null.
        Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        LinearLayout llSuccessTransition = $this$apply.container;
        Intrinsics.checkNotNullExpressionValue(llSuccessTransition, "llSuccessTransition");
        ViewExtensionsKt.fadeOut(llSuccessTransition);
        $this$apply.animationFirst.setAnimation(R.raw.checklist_yellow);
        $this$apply.animationFirst.e();
    }
}
