/*
 * Task that fades out the secondContainer view of a LottieButtonBinding, then loads the
 * checklist_yellow Lottie animation into firstLottie and plays it, so the container gives way to
 * the animation each time it runs.
 */
package app.deposit.ui;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deposito.detail.SuccessBreakDepositoActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.LottieButtonBinding;
import app.format.ViewExtensionsKt;

public final class SuccessBreakDepositAnimator implements Runnable {
    public final LottieButtonBinding binding;

    public SuccessBreakDepositAnimator(LottieButtonBinding lottieButtonBinding) {
        this.binding = lottieButtonBinding;
    }

    @Override
    public final void run() {
        LottieButtonBinding lottieButtonBinding = this.binding;
        Intrinsics.checkNotNullParameter(lottieButtonBinding, "$this_apply");
        LinearLayout linearLayout = lottieButtonBinding.secondContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSuccess");
        ViewExtensionsKt.fadeOut(linearLayout);
        // The animation resource is set before playAnimation, so playback starts the newly loaded
        // animation rather than whatever firstLottie held before.
        lottieButtonBinding.firstLottie.setAnimation(R.raw.checklist_yellow);
        lottieButtonBinding.firstLottie.playAnimation();
    }
}
