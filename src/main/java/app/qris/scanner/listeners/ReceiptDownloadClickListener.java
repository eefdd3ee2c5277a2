/*
 * Saves the QRIS receipt as an image from the download option. The share dialog is closed, the
 * action buttons are hidden, and the receipt layout is saved with the "d" argument. A success
 * dialog follows, and the buttons are shown again whether or not saving failed.
 */
package app.qris.scanner.listeners;

import android.view.View;

import com.elvera.mbanking.databinding.ReceiptQrisBinding;
import app.util3.AppHelper;
import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qris.ReceiptQrisActivity;

public final class ReceiptDownloadClickListener implements View.OnClickListener {

    public final ReceiptQrisActivity activity;

    public ReceiptDownloadClickListener(ReceiptQrisActivity activityRef) {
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
                    "d");
            self.getTools().showGlobalDialog(self,
                    "Yeah",
                    self.getString(R.string.download_berhasil));
        } catch (Throwable error) {
            // A failure is recorded as a RuntimeException built from the error text. Only if
            // recording itself throws are the buttons restored here and that error rethrown.
            try {
                AppHelper.recordException(new RuntimeException(error.toString()));
            } catch (Throwable inner) {
                self.updateActionButtonVisibility(Boolean.TRUE);
                throw inner;
            }
        }
        self.updateActionButtonVisibility(Boolean.TRUE);
    }
}
