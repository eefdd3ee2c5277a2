/*
 * Runs on the download button of the given dialog. It dismisses the dialog, exports the receipt's
 * root view with mode "d" and confirms with an info message.
 */
package app.cyvizo.flow;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.cyviZo.CyviZoReceiptActivity;

import com.elvera.mbanking.databinding.ReceiptBinding;
import app.util3.AppHelper;

public final class ReceiptDownloadClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final CyviZoReceiptActivity receiptActivity;

    public ReceiptDownloadClickListener(AlertDialog alertDialog, CyviZoReceiptActivity cyviZoReceiptActivity) {
        this.dialog = alertDialog;
        this.receiptActivity = cyviZoReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        CyviZoReceiptActivity receiptActivity = this.receiptActivity;
        this.dialog.dismiss();
        try {
            // Progress visibility is set to false before the export, and the finally block sets it
            // back to true on success and failure alike.
            receiptActivity.updateProgressVisibility(false);
            AppHelper.exportView(receiptActivity, receiptActivity.getBinding().getRoot(), "d");
            // The info message appears only if exportView returns without throwing.
            receiptActivity.getTools().showInfo(receiptActivity, "Yeah", receiptActivity.getString(R.string.download_berhasil));
        } catch (Throwable e) {
            // Failures are logged and swallowed, so the user sees no success message.
            AppHelper.logException(e);
            e.toString();
        } finally {
            receiptActivity.updateProgressVisibility(true);
        }
    }
}
