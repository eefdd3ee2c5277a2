/*
 * Click handler for the share choice in the receipt's action dialog. It follows the same steps as
 * the download handler, but passes "s" to saveLayoutAsImage and shows no success dialog. The
 * activity's buttons are hidden during the capture and restored on each path out of the try block.
 */
package app.billing.ui;

import android.view.View;

import com.elvera.mbanking.view.billstopay.plnpostpaid.view.PaymentReceiptActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.elvera.mbanking.databinding.PaymentReceiptBinding;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShareReceiptClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PaymentReceiptActivity activity;

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog2 = this.dialog;
        PaymentReceiptActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(dialog2, "$dialog");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialog2.dismiss();
        String detailType2;
        // The buttons are hidden while the receipt is captured and shown again afterwards
        try {
            // detailType is read once for hiding but read again from the activity for each
            // restore, so a null value at either point skips that step.
            String detailType = this$0.detailType;
            if (detailType != null) {
                this$0.updateButtonVisibility(false, detailType);
                AppHelper.saveLayoutAsImage(this$0, ((PaymentReceiptBinding) this$0.getBinding()).receiptLayout, "s");
            }
        } catch (Throwable e) {
            try {
                // A failure while sharing is only recorded, never shown. If recording throws, the
                // buttons come back before that error propagates.
                AppHelper.recordException(e);
            } catch (Throwable th) {
                if (this$0.detailType != null) {
                    this$0.updateButtonVisibility(true, String.valueOf(this$0.detailType));
                }
                throw th;
            }
            detailType2 = this$0.detailType;
            if (detailType2 != null) {
                this$0.updateButtonVisibility(true, detailType2);
            }
            // Returning keeps the normal-path restore from running again after the catch-path
            // restore.
            return;
        }
        detailType2 = this$0.detailType;
        if (detailType2 != null) {
            this$0.updateButtonVisibility(true, detailType2);
        }
    }

    public ShareReceiptClickListener(AlertDialog alertDialog, PaymentReceiptActivity paymentReceiptActivity) {
        this.dialog = alertDialog;
        this.activity = paymentReceiptActivity;
    }
}
