package app.account.transfer;

import d.z.c.j_2;
import p.c.p.e;

import java.util.List;

import app.deposito.model.DepositoTenorList;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

/**
 * Shows the tenor list on success. Null results show nothing and send no message. An unsuccessful
 * response is reported with the NO_TYPE tag.
 */
public final class TransactionListHandler implements e {
  public final ProfilePresenterImpl presenter;

  public TransactionListHandler(ProfilePresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void f(Object it) {
    ProfilePresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoTenorList) it;
    j_2.f(this_run, "this$0");
    if (response.isSuccess()) {
      List results = (List) response.getResults();
      if (results != null) {
        this_run.view.showTenorList(results);
      }
    } else {
      this_run.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
    }
  }
}
