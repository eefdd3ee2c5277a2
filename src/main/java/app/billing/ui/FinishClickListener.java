package app.billing.ui;

import android.view.View;

import com.elvera.mbanking.view.billstopay.plnpostpaid.view.ConfirmationBillsToPayActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that closes only the confirmation screen. Earlier activities in the task stay on
 * the back stack.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final ConfirmationBillsToPayActivity activity;

    @Override
    public final void onClick(View view) {
        ConfirmationBillsToPayActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public FinishClickListener(ConfirmationBillsToPayActivity confirmationBillsToPayActivity) {
        this.activity = confirmationBillsToPayActivity;
    }
}
