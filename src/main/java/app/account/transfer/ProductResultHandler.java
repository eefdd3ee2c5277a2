/*
 * Handles a MyTimeDepositResponse for TimeDepositRequestPresenterImpl. On success its
 * MyTimeDepositModel is shown as time-deposit detail; on failure the message goes to
 * AppUtilsKt.showErrorMessage whatever the message code.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.model.BaseResponse;
import app.util2.AppUtilsKt;
import app.deposito.model.MyTimeDepositModel;
import app.deposito.model.MyTimeDepositResponse;

public final class ProductResultHandler implements Consumer {
  public final TimeDepositRequestPresenterImpl presenter;

  public ProductResultHandler(TimeDepositRequestPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TimeDepositRequestPresenterImpl this_run = this.presenter;
    BaseResponse response = (MyTimeDepositResponse) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      MyTimeDepositModel results = (MyTimeDepositModel) response.getResults();
      // Null results on a successful response are ignored, with no message shown.
      if (results != null) {
        this_run.view.showTimeDepositDetail(results);
      }
    } else {
      AppUtilsKt.showErrorMessage(this_run.view, response.getMessage());
    }
  }
}
