/*
 * Takes a DepositoMaturityList response for ProfilePresenterImpl and hands its result list to the
 * view as source accounts. When the response reports failure, it forwards the server message with
 * RequestStatus.NO_TYPE instead.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.deposito.model.DepositoMaturityList;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

public final class AccountTypeListHandler implements Consumer {
  public final ProfilePresenterImpl presenter;

  public AccountTypeListHandler(ProfilePresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    ProfilePresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoMaturityList) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      List results = (List) response.getResults();
      // Null results on success leave the view untouched; an empty list is still passed through.
      if (results != null) {
        this_run.view.showSourceAccounts(results);
      }
    } else {
      this_run.view.onMessage(response.getMessage(), RequestStatus.NO_TYPE);
    }
  }
}
