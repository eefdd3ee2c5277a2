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
    int DEFAULT_VALUE = RequestMoneyReceiptActivity.DEFAULT_VALUE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = new Intent(activity, HomeActivity.class);
    // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP. An existing
    // HomeActivity is reused and the screens above it are dropped.
    intent.addFlags(67108864).addFlags(536870912);
    activity.startActivity(intent);
    // Finishing the receipt keeps back from returning to it.
    activity.finish();
  }
}
