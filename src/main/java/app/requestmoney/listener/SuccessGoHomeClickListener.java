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
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = new Intent(activity, HomeActivity.class);
    // Same CLEAR_TOP and SINGLE_TOP pair as the receipt screen. It returns
    // to a running HomeActivity instead of stacking a new one.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    activity.startActivity(intent);
    // finish() removes the success screen from the back stack.
    activity.finish();
  }
}
