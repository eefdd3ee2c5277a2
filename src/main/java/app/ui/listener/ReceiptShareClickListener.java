/*
 * Saves the receipt as an image when tapped. Any open dialog is closed, and the action buttons are
 * hidden so they are not drawn into the picture. receiptContainer is then rendered through
 * saveLayoutAsImage with the argument "s", and the buttons are shown again. A failure while saving
 * is recorded, and the buttons are still restored.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.activity.ReceiptPaymentCCActivity;

import com.elvera.mbanking.databinding.ActivityReceiptPaymentCcBinding;
import app.util3.AppHelper;

public final class ReceiptShareClickListener implements View.OnClickListener {
    public final ReceiptPaymentCCActivity activity;

    public ReceiptShareClickListener(ReceiptPaymentCCActivity receiptPaymentCCActivity) {
        this.activity = receiptPaymentCCActivity;
    }

    @Override
    public final void onClick(View view) {
        ReceiptPaymentCCActivity receiptPaymentCCActivity = this.activity;
        AlertDialog alertDialog = receiptPaymentCCActivity.dialog;
        // dialog stays null until one has been created, hence the check before dismissing.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        try {
            receiptPaymentCCActivity.showActionButtons(Boolean.FALSE);
            // getBinding is cast to the receipt's binding class, so this listener only works with
            // this activity's layout.
            AppHelper.saveLayoutAsImage(receiptPaymentCCActivity, ((ActivityReceiptPaymentCcBinding) receiptPaymentCCActivity.getBinding()).receiptContainer, "s");
        } catch (Throwable th) {
            try {
                AppHelper.recordException(th);
                StringBuilder sb = new StringBuilder();
                sb.append("onShare: ");
                sb.append(th);
            } catch (Throwable th2) {
                receiptPaymentCCActivity.showActionButtons(Boolean.TRUE);
                throw th2;
            }
        }
        // Restoring the buttons after the try means a recorded failure still leaves them visible.
        receiptPaymentCCActivity.showActionButtons(Boolean.TRUE);
        return;
    }
}
