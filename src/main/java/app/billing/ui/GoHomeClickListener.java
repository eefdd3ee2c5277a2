package app.billing.ui;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.billstopay.plnpostpaid.view.PaymentReceiptActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener that leaves the receipt for HomeActivity.
 */
public final class GoHomeClickListener implements View.OnClickListener {
    public final PaymentReceiptActivity activity;

    @Override
    public final void onClick(View view) {
        PaymentReceiptActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivity(new Intent(this$0.getApplication(), HomeActivity.class));
        // Called after startActivity, this finishes this activity and those below it with the same
        // affinity, so Back cannot return to the payment screens.
        this$0.finishAffinity();
    }

    public GoHomeClickListener(PaymentReceiptActivity paymentReceiptActivity) {
        this.activity = paymentReceiptActivity;
    }
}
