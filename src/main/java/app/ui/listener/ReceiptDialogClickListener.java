/*
 * Handles a click in the payment receipt screen by showing the activity's prepared AlertDialog. If
 * the dialog field is still null, the click does nothing.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.activity.ReceiptPaymentCCActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptDialogClickListener implements View.OnClickListener {
    public final ReceiptPaymentCCActivity activity;

    public ReceiptDialogClickListener(ReceiptPaymentCCActivity receiptPaymentCCActivity) {
        this.activity = receiptPaymentCCActivity;
    }

    public final void onClick(View view) {
        ReceiptPaymentCCActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AlertDialog alertDialog = activity.dialog;
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}
