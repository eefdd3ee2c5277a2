package app.ui.listener;

import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivitySuccessNonPaymentBinding;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.SuccessNonPaymentActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fades out the success transition container, then loads the yellow checklist animation into the
 * first animation view.
 */
public final class SuccessNonPaymentAnimator implements Runnable {

    public final ActivitySuccessNonPaymentBinding binding;

    public SuccessNonPaymentAnimator(ActivitySuccessNonPaymentBinding appContext) {
        this.binding = appContext;
    }

    @Override
    public final void run() {
        ActivitySuccessNonPaymentBinding $this$apply = binding;
        SuccessNonPaymentActivity.Companion companion = SuccessNonPaymentActivity.Companion;
        // These Kotlin checks throw NullPointerException if the binding or its container is null.
        Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        LinearLayout llSuccessTransition = $this$apply.llSuccessTransition;
        Intrinsics.checkNotNullExpressionValue(llSuccessTransition, "llSuccessTransition");
        ViewExtensionsKt.fadeOut(llSuccessTransition);
        $this$apply.lottieChecklistYellow.setAnimation(R.raw.checklist_yellow);
        $this$apply.lottieChecklistYellow.playAnimation();
    }
}
