/*
 * Handles a DepositoConfirmationResponse for TimeDepositDetailPresenterImpl. On success the
 * confirmation model is shown as detail info; on failure the server message goes to
 * AppUtilsKt.showErrorMessage without the message code being inspected.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.deposito.model.DepositoConfirmationModel;
import app.deposito.model.DepositoConfirmationResponse;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

public final class DepositResultHandler implements Consumer {
  public final TimeDepositDetailPresenterImpl presenter;

  public DepositResultHandler(TimeDepositDetailPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TimeDepositDetailPresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoConfirmationResponse) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      DepositoConfirmationModel results = (DepositoConfirmationModel) response.getResults();
      // A successful response with null results leaves the view unchanged.
      if (results != null) {
        this_run.view.showDetailInfo(results);
      }
    } else {
      AppUtilsKt.showErrorMessage(this_run.view, response.getMessage());
    }
  }
}
