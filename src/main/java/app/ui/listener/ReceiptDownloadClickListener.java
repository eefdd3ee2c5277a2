/*
 * Saves the credit card payment receipt as an image on click. Any open dialog is closed and the
 * action buttons are hidden, so they stay out of the captured layout. The receipt container is
 * then saved and a success message shown. A failure is recorded, and the buttons come back in
 * every case.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.ReceiptPaymentCCActivity;

import com.elvera.mbanking.databinding.ActivityReceiptPaymentCcBinding;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptDownloadClickListener implements View.OnClickListener {
    public final ReceiptPaymentCCActivity activity;

    public ReceiptDownloadClickListener(ReceiptPaymentCCActivity receiptPaymentCCActivity) {
        this.activity = receiptPaymentCCActivity;
    }

    @Override
    public final void onClick(View view) {
        ReceiptPaymentCCActivity receiptPaymentCCActivity = this.activity;
        Intrinsics.checkNotNullParameter(receiptPaymentCCActivity, "this$0");
        AlertDialog alertDialog = receiptPaymentCCActivity.dialog;
        // The dialog may be null, in which case there is nothing to close.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        try {
            receiptPaymentCCActivity.showActionButtons(Boolean.FALSE);
            AppHelper.saveLayoutAsImage(receiptPaymentCCActivity, ((ActivityReceiptPaymentCcBinding) receiptPaymentCCActivity.getBinding()).receiptContainer, "d");
            receiptPaymentCCActivity.preferenceHelper.showMessage(receiptPaymentCCActivity, "Yeah", receiptPaymentCCActivity.getString(R.string.download_berhasil));
        } catch (Throwable th) {
            AppHelper.recordException(th);
        } finally {
            // This runs in finally, so the buttons reappear even when saving throws.
            receiptPaymentCCActivity.showActionButtons(Boolean.TRUE);
        }
    }
}
