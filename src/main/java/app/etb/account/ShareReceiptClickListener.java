/*
 * Click handler that closes the given dialog and saves the receipt layout as an image, passing the
 * "s" mode string. The activity's buttons are hidden during the save and shown again afterwards.
 */
package app.etb.account;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.etb.ETBReceiptActivity;

import com.elvera.mbanking.databinding.ActivityReceiptEtbBinding;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ShareReceiptClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ETBReceiptActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        ETBReceiptActivity eTBReceiptActivity = this.activity;
        Intrinsics.checkNotNullParameter(eTBReceiptActivity, "this$0");
        alertDialog.dismiss();
        // An exception from saving is logged and swallowed, and the line after the try brings the
        // buttons back. Unlike the download handler, this one shows no message on success.
        try {
            eTBReceiptActivity.setButtonsVisible(false);
            AppHelper.saveViewImage(eTBReceiptActivity, ((ActivityReceiptEtbBinding) eTBReceiptActivity.getBinding()).layoutReceipt, "s");
        } catch (Throwable th) {
            try {
                AppHelper.logException(th);
                String message = "onShare: " + th;
            } catch (Throwable th2) {
                // Only an exception thrown while logging escapes, and the buttons are restored
                // before it does.
                eTBReceiptActivity.setButtonsVisible(true);
                throw th2;
            }
        }
        eTBReceiptActivity.setButtonsVisible(true);
    }

    public ShareReceiptClickListener(AlertDialog alertDialog, ETBReceiptActivity eTBReceiptActivity) {
        this.dialog = alertDialog;
        this.activity = eTBReceiptActivity;
    }
}
