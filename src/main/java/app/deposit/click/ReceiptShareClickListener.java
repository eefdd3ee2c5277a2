/*
 * Share handler on the deposit receipt screen. It closes any open receipt dialog, hides the
 * buttons, and saves the content layout as an image with the "s" argument. Unlike the download
 * handler, it shows no confirmation dialog.
 */
package app.deposit.click;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.deposito.DepositoReceiptActivity;

import com.elvera.mbanking.databinding.ActivityDepositoReceiptBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptShareClickListener implements View.OnClickListener {
    public final DepositoReceiptActivity activity;

    public ReceiptShareClickListener(DepositoReceiptActivity depositoReceiptActivity) {
        this.activity = depositoReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        DepositoReceiptActivity depositoReceiptActivity = this.activity;
        Intrinsics.checkNotNullParameter(depositoReceiptActivity, "this$0");
        AlertDialog alertDialog = depositoReceiptActivity.receiptDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        try {
            // The buttons are hidden first so the saved layout image leaves them out.
            depositoReceiptActivity.updateButtonVisibility(Boolean.FALSE);
            AppHelper.saveLayoutAsImage(depositoReceiptActivity, ((ActivityDepositoReceiptBinding) depositoReceiptActivity.getBinding()).content, "s");
        } catch (Throwable th) {
            try {
                // The failure is recorded as a new RuntimeException built from the original's
                // text. If recording throws, the buttons are restored before that error
                // propagates.
                AppHelper.recordException(new RuntimeException(th.toString()));
            } catch (Throwable th2) {
                depositoReceiptActivity.updateButtonVisibility(Boolean.TRUE);
                throw th2;
            }
        }
        // Restores the buttons after a save or a recorded failure.
        depositoReceiptActivity.updateButtonVisibility(Boolean.TRUE);
    }
}
