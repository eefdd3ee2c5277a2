package app.requestmoney.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneySuccessActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessGoHomeClickListener implements View.OnClickListener {
  public final RequestMoneySuccessActivity activity;

  public SuccessGoHomeClickListener(RequestMoneySuccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    RequestMoneySuccessActivity activity = this.activity;
    int DEFAULT_INDEX = RequestMoneySuccessActivity.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = new Intent(activity, HomeActivity.class);
    // Same CLEAR_TOP (67108864) and SINGLE_TOP (536870912) pair as the receipt screen. It returns
    // to a running HomeActivity instead of stacking a new one.
    intent.addFlags(67108864).addFlags(536870912);
    activity.startActivity(intent);
    // finish() removes the success screen from the back stack.
    activity.finish();
  }
}
