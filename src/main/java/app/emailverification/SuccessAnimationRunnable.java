/*
 * Swaps the success screen's status layout for an animation when run. It fades out the llSuccess
 * layout held in the given binding, then loads a raw animation resource into successLottie and
 * plays it.
 */
package app.emailverification;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.emailVerification.EmailVerificationSuccessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityEmailVerificationSuccessBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessAnimationRunnable implements Runnable {
    /**
     * The binding is captured at construction, and run reads both views from it when it executes.
     */
    public final ActivityEmailVerificationSuccessBinding binding;

    @Override // java.lang.Runnable
    public final void run() {
        ActivityEmailVerificationSuccessBinding lottieStatusBinding = this.binding;
        Intrinsics.checkNotNullParameter(lottieStatusBinding, "$this_apply");
        LinearLayout linearLayout = lottieStatusBinding.llSuccess;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSuccess");
        ViewExtensionsKt.fadeOut(linearLayout);
        // The resource is set before playAnimation, so the play call starts the checklist
        // animation rather than whatever successLottie held before.
        lottieStatusBinding.successLottie.setAnimation(R.raw.checklist_yellow);
        lottieStatusBinding.successLottie.playAnimation();
    }

    public SuccessAnimationRunnable(ActivityEmailVerificationSuccessBinding lottieStatusBinding) {
        this.binding = lottieStatusBinding;
    }
}
