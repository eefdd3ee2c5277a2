/*
 * Returns from the receipt screen to HomeActivity. After starting home, finishAffinity closes this
 * activity and every one below it in the same task, so back cannot return to the receipt.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.ReceiptPaymentCCActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;

public final class ReceiptHomeClickListener implements View.OnClickListener {
    public final ReceiptPaymentCCActivity activity;

    public ReceiptHomeClickListener(ReceiptPaymentCCActivity receiptPaymentCCActivity) {
        this.activity = receiptPaymentCCActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplication(), HomeActivity.class));
        activity.finishAffinity();
    }
}
