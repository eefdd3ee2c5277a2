/*
 * Download handler on the deposit receipt screen. It dismisses any open receipt dialog, hides the
 * action buttons, saves the content layout as an image with the "d" argument, and confirms success
 * in a global dialog. The buttons come back afterwards whatever the outcome.
 */
package app.deposit.click;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deposito.DepositoReceiptActivity;

import com.elvera.mbanking.databinding.ActivityDepositoReceiptBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptDownloadClickListener implements View.OnClickListener {
    public final DepositoReceiptActivity activity;

    public ReceiptDownloadClickListener(DepositoReceiptActivity depositoReceiptActivity) {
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
            // The buttons are hidden before the capture so they do not appear in the saved image.
            depositoReceiptActivity.updateButtonVisibility(Boolean.FALSE);
            AppHelper.saveLayoutAsImage(depositoReceiptActivity, ((ActivityDepositoReceiptBinding) depositoReceiptActivity.getBinding()).content, "d");
            depositoReceiptActivity.getTools().showGlobalDialog(depositoReceiptActivity, "Yeah", depositoReceiptActivity.getString(R.string.download_berhasil));
        } catch (Throwable th) {
            // A failed save is recorded instead of thrown, and no success dialog is shown. Only if
            // recording itself throws are the buttons restored here and the error passed on.
            try {
                AppHelper.recordException(th);
            } catch (Throwable th2) {
                depositoReceiptActivity.updateButtonVisibility(Boolean.TRUE);
                throw th2;
            }
        }
        // Reached after a successful save or a recorded failure, so the buttons always reappear on
        // those paths.
        depositoReceiptActivity.updateButtonVisibility(Boolean.TRUE);
    }
}
