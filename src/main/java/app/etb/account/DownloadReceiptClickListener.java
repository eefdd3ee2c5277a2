/*
 * Click handler that closes the given dialog and saves the receipt layout of the receipt activity
 * as an image, passing the "d" mode string. It then shows a success message. The activity's
 * buttons are hidden during the save and shown again afterwards.
 */
package app.etb.account;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.etb.ETBReceiptActivity;

import com.elvera.mbanking.databinding.ActivityReceiptEtbBinding;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadReceiptClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final ETBReceiptActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        ETBReceiptActivity eTBReceiptActivity = this.activity;
        Intrinsics.checkNotNullParameter(eTBReceiptActivity, "this$0");
        alertDialog.dismiss();
        try {
            eTBReceiptActivity.setButtonsVisible(false);
            // The binding cast assumes the activity's binding is ActivityReceiptEtbBinding.
            AppHelper.saveViewImage(eTBReceiptActivity, ((ActivityReceiptEtbBinding) eTBReceiptActivity.getBinding()).layoutReceipt, "d");
            eTBReceiptActivity.preferenceHelper.showMessage(eTBReceiptActivity, "Yeah", eTBReceiptActivity.getString(R.string.download_berhasil));
        } catch (Throwable th) {
            try {
                AppHelper.logException(th);
                th.toString();
            } catch (Throwable th2) {
                // Only a failure during logging escapes. The buttons are restored here before it
                // is rethrown.
                eTBReceiptActivity.setButtonsVisible(true);
                throw th2;
            }
        }
        eTBReceiptActivity.setButtonsVisible(true);
    }

    public DownloadReceiptClickListener(AlertDialog alertDialog, ETBReceiptActivity eTBReceiptActivity) {
        this.dialog = alertDialog;
        this.activity = eTBReceiptActivity;
    }
}
