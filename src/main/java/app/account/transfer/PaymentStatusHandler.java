/*
 * Handles a DepositoBreakResponse for TimeDepositDetailPresenterImpl. Success shows the interest
 * info from the DepositoBreakModel. Failures are sorted by message code into BLOCKED_ACCOUNT,
 * WRONG_PIN or DEPOSITO_FAIL before the server message is passed to the view.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.deposito.model.DepositoBreakModel;
import app.deposito.model.DepositoBreakResponse;
import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.model.BaseResponse;

public final class PaymentStatusHandler implements Consumer {
  public final TimeDepositDetailPresenterImpl presenter;

  public PaymentStatusHandler(TimeDepositDetailPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TimeDepositDetailPresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoBreakResponse) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      DepositoBreakModel results = (DepositoBreakModel) response.getResults();
      // Null results on success produce no view call at all.
      if (results != null) {
        this_run.view.showInterestInfo(results);
      }
    } else if (Intrinsics.areEqual(response.getMessageCode(), "M11")) {
      this_run.view.onMessage(response.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
    } else {
      ResponseListener responseListener = this_run.view;
      String message = response.getMessage();
      boolean isWrongPin = Intrinsics.areEqual(response.getMessageCode(), "M10");
      // Starts from WRONG_PIN and overrides it: "M10" keeps WRONG_PIN, while for example "E5" or
      // null becomes DEPOSITO_FAIL.
      RequestStatus requestStatus = RequestStatus.WRONG_PIN;
      if (!isWrongPin) {
        requestStatus = RequestStatus.DEPOSITO_FAIL;
      }
      responseListener.onMessage(message, requestStatus);
    }
  }
}
