/*
 * Click listener that expands or collapses the payment-detail section on the payment-process
 * screen. It flips the activity's processing flag and hands the new value to toggleExpand together
 * with btnDetailPayment.
 */
package app.billing.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillsPaymentProcessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityBillsPaymentProcessBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleBillDetailClickListener implements View.OnClickListener {
    public final BillsPaymentProcessActivity activity;

    @Override
    public final void onClick(View view) {
        BillsPaymentProcessActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The binding is fetched on each click rather than stored, so the activity's current
        // binding is always used.
        ActivityBillsPaymentProcessBinding billerInputForm = (ActivityBillsPaymentProcessBinding) this$0.getBinding();
        // The flag is flipped before toggleExpand, so the call gets the new state: starting from
        // false, the first click passes true and the second passes false. The flag is the only
        // record of the section's state, so any other code that sets processing changes what the
        // next click does.
        this$0.processing = !this$0.processing;
        LinearLayout layoutDetailPayment = billerInputForm.layoutDetailPayment;
        Intrinsics.checkNotNullExpressionValue(layoutDetailPayment, "layoutDetailPayment");
        ImageView btnDetailPayment = billerInputForm.btnDetailPayment;
        Intrinsics.checkNotNullExpressionValue(btnDetailPayment, "btnDetailPayment");
        ViewExtensionsKt.toggleExpand(layoutDetailPayment, this$0.processing, btnDetailPayment);
    }

    public ToggleBillDetailClickListener(BillsPaymentProcessActivity billsPaymentProcessActivity) {
        this.activity = billsPaymentProcessActivity;
    }
}
