/*
 * Moves from the success screen to the receipt screen, passing the request money data and the
 * receipt message as intent extras. It then finishes the success activity so that back does not
 * return to it.
 */
package app.requestmoney.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyReceiptActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneySuccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessToReceiptClickListener implements View.OnClickListener {
  public final RequestMoneySuccessActivity activity;

  public SuccessToReceiptClickListener(RequestMoneySuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    RequestMoneySuccessActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = new Intent(activity, RequestMoneyReceiptActivity.class);
    // Both values are read from the activity at click time, so whatever it holds then is what gets
    // passed.
    intent.putExtra("Data Object Payment Request Money", activity.requestMoneyData);
    intent.putExtra("MESSAGE", activity.receiptMessage);
    activity.startActivity(intent);
    activity.finish();
  }
}
