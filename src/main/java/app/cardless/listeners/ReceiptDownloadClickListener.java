/*
 * Dismisses the receipt activity's dialog if one exists, then calls shareOrDownload with "d" on
 * the same activity.
 */
package app.cardless.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.cardlessbiller.CardLessReceiptActivity;

public final class ReceiptDownloadClickListener implements View.OnClickListener {
  public final CardLessReceiptActivity activity;

  public ReceiptDownloadClickListener(CardLessReceiptActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CardLessReceiptActivity receiptActivity = this.activity;
    AlertDialog dialog = receiptActivity.dialog;
    if (dialog != null) {
      // The dialog is dismissed first, so the dialog opened from the toolbar icon is gone before
      // shareOrDownload runs.
      dialog.dismiss();
    }

    receiptActivity.shareOrDownload("d");
  }
}
