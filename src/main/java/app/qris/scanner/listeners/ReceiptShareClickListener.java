/*
 * Shares the QRIS receipt much as the download listener does: it closes the share dialog, hides
 * the action buttons and saves the receipt layout as an image. It passes "s" and shows no dialog
 * of its own. The buttons are shown again after success or after a recorded failure.
 */
package app.qris.scanner.listeners;

import android.view.View;

import com.elvera.mbanking.databinding.ReceiptQrisBinding;
import app.util3.AppHelper;
import com.elvera.mbanking.view.qris.ReceiptQrisActivity;

public final class ReceiptShareClickListener implements View.OnClickListener {

    public final ReceiptQrisActivity activity;

    public ReceiptShareClickListener(ReceiptQrisActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View view) {
        ReceiptQrisActivity self = activity;

        if (self.shareDialog != null) self.shareDialog.dismiss();
        try {
            self.updateActionButtonVisibility(Boolean.FALSE);
            AppHelper.saveLayoutAsImage(self,
                    ((ReceiptQrisBinding) self.getBinding()).receiptLayout,
                    "s");
        } catch (Throwable error) {
            // A save failure is recorded as a RuntimeException wrapping the error text. If
            // recording throws, the buttons are restored before the error is rethrown.
            try {
                AppHelper.recordException(new RuntimeException(error.toString()));
                String message = "onShare: " + error;
            } catch (Throwable inner) {
                self.updateActionButtonVisibility(Boolean.TRUE);
                throw inner;
            }
        }
        self.updateActionButtonVisibility(Boolean.TRUE);
    }
}
