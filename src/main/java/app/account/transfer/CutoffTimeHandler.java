/*
 * Handles a DepositoValidatorResponse for TimeDepositRequestPresenterImpl in three ways. Success
 * shows the validated time-deposit items, and message code "D1" is reported to the view as
 * RequestStatus.CUTOFF_TIME. Any other failure goes through AppUtilsKt.showErrorMessage.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.deposito.model.DepositoValidatorModel;
import app.deposito.model.DepositoValidatorResponse;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

public final class CutoffTimeHandler implements Consumer {
  public final TimeDepositRequestPresenterImpl presenter;

  public CutoffTimeHandler(TimeDepositRequestPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TimeDepositRequestPresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoValidatorResponse) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      DepositoValidatorModel results = (DepositoValidatorModel) response.getResults();
      // Null results on success produce no view call.
      if (results != null) {
        this_run.view.showTimeDepositItems(results);
      }
    } else if (response.getMessageCode().equals("D1")) {
      this_run.view.onMessage(response.getMessage(), RequestStatus.CUTOFF_TIME);
    } else {
      AppUtilsKt.showErrorMessage(this_run.view, response.getMessage());
    }
  }
}
