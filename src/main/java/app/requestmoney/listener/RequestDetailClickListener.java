package app.requestmoney.listener;

import android.view.View;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Submit button for the request detail form. It passes straight to the presenter and does no
 * checking here.
 */
public final class RequestDetailClickListener implements View.OnClickListener {
  public final RequestMoneyDetailRequestActivity activity;

  public RequestDetailClickListener(RequestMoneyDetailRequestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    RequestMoneyDetailRequestActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // First the account that receives the money (its sheet, BeneficiaryResultHandler), which then checks the beneficiary.
    activity.getPresenter().loadPackageData();
  }
}
