/*
 * A click handler for a PLNReceiptActivity dialog. It closes the dialog and passes receiptLayout
 * to saveLayoutAsImage with the argument "s". Unlike the download handler, it shows no dialog
 * afterwards.
 */
package app.banking.pln.view.actions;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.pln.PLNReceiptActivity;

import com.elvera.mbanking.databinding.PlnReceiptBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptShareClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final PLNReceiptActivity activity;

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        PLNReceiptActivity pLNReceiptActivity = this.activity;
        Intrinsics.checkNotNullParameter(pLNReceiptActivity, "this$0");
        // Dismissing before the try block closes the dialog even if saving throws.
        alertDialog.dismiss();
        try {
            pLNReceiptActivity.setLoading(false);
            AppHelper.saveLayoutAsImage(pLNReceiptActivity, pLNReceiptActivity.getBinding().receiptLayout, "s");
        } catch (Throwable th) {
            AppHelper.recordException(th);
            String str = "onShare: " + th;
        } finally {
            pLNReceiptActivity.setLoading(true);
        }
    }

    public ReceiptShareClickListener(AlertDialog dialog, PLNReceiptActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
}
