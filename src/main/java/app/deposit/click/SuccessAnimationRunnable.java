/*
 * Runnable for the success-deposit screen. When run, it fades out the llSuccess layout and then
 * loads and plays the checklist_yellow animation in checklistLottie.
 */
package app.deposit.click;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deposito.SuccessDepositActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.SuccessDepositBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessAnimationRunnable implements Runnable {
    public final SuccessDepositBinding binding;

    public SuccessAnimationRunnable(SuccessDepositBinding successDepositBinding) {
        this.binding = successDepositBinding;
    }

    @Override
    public final void run() {
        SuccessDepositBinding successDepositBinding = this.binding;
        Intrinsics.checkNotNullParameter(successDepositBinding, "$this_apply");
        LinearLayout linearLayout = successDepositBinding.llSuccess;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSuccess");
        ViewExtensionsKt.fadeOut(linearLayout);
        // The animation resource is set before playAnimation, so the new checklist animation is
        // the one that plays.
        successDepositBinding.checklistLottie.setAnimation(R.raw.checklist_yellow);
        successDepositBinding.checklistLottie.playAnimation();
    }
}
