/*
 * Sends a click on its view to the activity's handleBackNavigation, so the in-out detail screen's
 * own back logic runs.
 */
package app.requestmoney.listener;

import android.view.View;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RequestInOutClickListener implements View.OnClickListener {
  public final RequestMoneyDetailRequestInOutActivity activity;

  public RequestInOutClickListener(RequestMoneyDetailRequestInOutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    RequestMoneyDetailRequestInOutActivity activity = this.activity;
    // Fails fast if the activity is null.
    Intrinsics.checkNotNullParameter(activity, "this$0");
    activity.handleBackNavigation();
  }
}
