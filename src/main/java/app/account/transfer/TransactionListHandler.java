/*
 * Takes a DepositoTenorList response for ProfilePresenterImpl and shows its result list as the
 * time-deposit list. If the response reports failure, it forwards the server message with
 * RequestStatus.NO_TYPE instead.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.deposito.model.DepositoTenorList;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

public final class TransactionListHandler implements Consumer {
  public final ProfilePresenterImpl presenter;

  public TransactionListHandler(ProfilePresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    ProfilePresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoTenorList) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      List results = (List) response.getResults();
      // On success a null list is skipped silently; an empty list still reaches the view.
      if (results != null) {
        this_run.view.showTimeDepositList(results);
      }
    } else {
      this_run.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
    }
  }
}
