/*
 * Runnable that switches the payment-process screen to its pending state. It fades out the
 * llSuccess layout, then loads R.raw.pending into animationPending and plays it.
 */
package app.billing.ui;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillsPaymentProcessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityBillsPaymentProcessBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShowPendingAnimationRunnable implements Runnable {
    public final BillsPaymentProcessActivity activity;
    public final ActivityBillsPaymentProcessBinding binding;

    @Override
    public final void run() {
        BillsPaymentProcessActivity this$0 = this.activity;
        ActivityBillsPaymentProcessBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // llSuccess comes from the activity's current binding, while the animation uses the
        // binding captured at construction. Both must point to the live layout for the switch to
        // be visible.
        LinearLayout llSuccess = ((ActivityBillsPaymentProcessBinding) this$0.getBinding()).llSuccess;
        Intrinsics.checkNotNullExpressionValue(llSuccess, "binding.llSuccess");
        ViewExtensionsKt.fadeOut(llSuccess);
        // setAnimation runs before playAnimation, so playback starts the pending resource and not
        // whatever was loaded before.
        this_apply.animationPending.setAnimation(R.raw.pending);
        this_apply.animationPending.playAnimation();
    }

    public ShowPendingAnimationRunnable(BillsPaymentProcessActivity billsPaymentProcessActivity, ActivityBillsPaymentProcessBinding billerInputForm) {
        this.activity = billsPaymentProcessActivity;
        this.binding = billerInputForm;
    }
}
