package app.account.transfer;

import d.z.c.j_2;
import p.c.p.e;

import app.deposito.model.DepositoValidatorModel;
import app.deposito.model.DepositoValidatorResponse;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

/**
 * Shows the deposito validation on success, but null results show nothing.
 */
public final class CutoffTimeHandler implements e {
  public final TimeDepositRequestPresenterImpl presenter;

  public CutoffTimeHandler(TimeDepositRequestPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void f(Object it) {
    TimeDepositRequestPresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoValidatorResponse) it;
    j_2.f(this_run, "this$0");
    if (response.isSuccess()) {
      DepositoValidatorModel results = (DepositoValidatorModel) response.getResults();
      if (results != null) {
        this_run.view.showDepositoValidation(results);
      }
    } else if (response.getMessageCode().equals("D1")) {
      this_run.view.onMessage(response.getMessage(), RequestStatus.CUTOFF_TIME);
    } else {
      AppUtilsKt.notifyWithDefaults(this_run.view, response.getMessage(), null, 2, null);
    }
  }
}
