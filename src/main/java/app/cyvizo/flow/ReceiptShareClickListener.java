/*
 * Runs on the share button of the given dialog. It dismisses the dialog and exports the receipt's
 * root view with mode "s", and no message follows.
 */
package app.cyvizo.flow;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.cyviZo.CyviZoReceiptActivity;

import com.elvera.mbanking.databinding.ReceiptBinding;
import app.util3.AppHelper;

public final class ReceiptShareClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    private final CyviZoReceiptActivity receiptActivity;

    public ReceiptShareClickListener(AlertDialog alertDialog, CyviZoReceiptActivity cyviZoReceiptActivity) {
        this.dialog = alertDialog;
        this.receiptActivity = cyviZoReceiptActivity;
    }

    @Override
    public final void onClick(View view) {
        CyviZoReceiptActivity receiptActivity = this.receiptActivity;
        this.dialog.dismiss();
        try {
            // This uses the same false-then-true bracketing as download, and the finally block
            // restores the visibility even when exportView throws.
            receiptActivity.updateProgressVisibility(false);
            AppHelper.exportView(receiptActivity, receiptActivity.getBinding().getRoot(), "s");
        } catch (Throwable e) {
            // Errors are logged and not rethrown, so the tap simply ends.
            AppHelper.logException(e);
            String message = "onShare: " + e;
        } finally {
            receiptActivity.updateProgressVisibility(true);
        }
    }
}
