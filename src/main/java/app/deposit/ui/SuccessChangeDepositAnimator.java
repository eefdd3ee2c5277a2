/*
 * Task that runs the same steps as the break-deposit animator but on a ChangeDepositBinding: it
 * fades out successLayout, then loads checklist_yellow into firstLottie and plays it.
 */
package app.deposit.ui;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deposito.detail.SuccessChangeDepositoActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ChangeDepositBinding;
import app.format.ViewExtensionsKt;

public final class SuccessChangeDepositAnimator implements Runnable {
    public final ChangeDepositBinding binding;

    public SuccessChangeDepositAnimator(ChangeDepositBinding changeDepositBinding) {
        this.binding = changeDepositBinding;
    }

    @Override
    public final void run() {
        ChangeDepositBinding changeDepositBinding = this.binding;
        // This check covers the binding captured at construction, so a null binding fails here
        // before any view is touched.
        Intrinsics.checkNotNullParameter(changeDepositBinding, "$this_apply");
        LinearLayout linearLayout = changeDepositBinding.successLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSuccess");
        ViewExtensionsKt.fadeOut(linearLayout);
        changeDepositBinding.firstLottie.setAnimation(R.raw.checklist_yellow);
        changeDepositBinding.firstLottie.playAnimation();
    }
}
