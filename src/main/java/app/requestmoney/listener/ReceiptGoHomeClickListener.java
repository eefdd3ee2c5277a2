/*
 * Leaves the receipt screen for the home screen by starting HomeActivity and then finishing the
 * receipt activity.
 */
package app.requestmoney.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyReceiptActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptGoHomeClickListener implements View.OnClickListener {
  public final RequestMoneyReceiptActivity activity;

  public ReceiptGoHomeClickListener(RequestMoneyReceiptActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    RequestMoneyReceiptActivity activity = this.activity;
    // Fails fast if no activity was given.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = new Intent(activity, HomeActivity.class);
    // CLEAR_TOP with SINGLE_TOP: an existing
    // HomeActivity is reused and the screens above it are dropped.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    activity.startActivity(intent);
    // finish runs after startActivity, so the receipt screen is removed even when no HomeActivity
    // sat below it in the task to be cleared.
    activity.finish();
  }
}
