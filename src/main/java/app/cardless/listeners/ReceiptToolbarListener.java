/*
 * Shows the receipt activity's dialog when the toolbar's end drawable is tapped. This is the same
 * dialog field that the share and download listeners dismiss.
 */
package app.cardless.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.cardlessbiller.CardLessReceiptActivity;

public final class ReceiptToolbarListener implements MNCNewToolbar.DrawableEndClickListener {
  public final CardLessReceiptActivity activity;

  public ReceiptToolbarListener(CardLessReceiptActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDrawableClicked(View view) {
    CardLessReceiptActivity receiptActivity = this.activity;
    AlertDialog dialog = receiptActivity.dialog;
    // If the dialog is null, the tap does nothing.
    if (dialog != null) {
      dialog.show();
    }

  }
}
