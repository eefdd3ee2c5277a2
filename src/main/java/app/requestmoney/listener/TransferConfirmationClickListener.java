/*
 * On click, shows a PIN input sheet on the transfer confirmation activity and attaches a
 * PinConfirmationHandler for that activity as its listener.
 */
package app.requestmoney.listener;

import android.view.View;

import app.ui.sheet.PinInputSheet;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyTransferConfirmationActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TransferConfirmationClickListener implements View.OnClickListener {
  public final RequestMoneyTransferConfirmationActivity activity;

  public TransferConfirmationClickListener(RequestMoneyTransferConfirmationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    RequestMoneyTransferConfirmationActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // A fresh sheet is made on each click, and the listener is set on the value that show returns,
    // after show has been called.
    new PinInputSheet()
        .show(activity.getSupportFragmentManager()).setListener(new PinConfirmationHandler(activity));
  }
}
