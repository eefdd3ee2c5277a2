/*
 * Handles a DepositoConfirmationResponse for ProfilePresenterImpl and makes exactly one choice of
 * view call. On success it shows the deposit detail; otherwise it maps the response's message code
 * to a RequestStatus and passes the server message along with it.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.deposito.model.DepositoConfirmationModel;
import app.deposito.model.DepositoConfirmationResponse;
import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.model.BaseResponse;

public final class AccountStatusHandler implements Consumer {
  public final ProfilePresenterImpl presenter;

  public AccountStatusHandler(ProfilePresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    ProfilePresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoConfirmationResponse) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      DepositoConfirmationModel results = (DepositoConfirmationModel) response.getResults();
      // A successful response with null results shows nothing and reports nothing.
      if (results != null) {
        this_run.view.showDepositoDetail(results);
      }
    } else if (Intrinsics.areEqual(response.getMessageCode(), "M11")) {
      this_run.view.onMessage(response.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
    } else {
      ResponseListener responseListener = this_run.view;
      String message = response.getMessage();
      // Example: code "M10" keeps WRONG_PIN, while any other code, such as "X", or a null code
      // becomes DEPOSITO_FAIL.
      boolean isWrongPin = Intrinsics.areEqual(response.getMessageCode(), "M10");
      RequestStatus requestStatus = RequestStatus.WRONG_PIN;
      if (!isWrongPin) {
        requestStatus = RequestStatus.DEPOSITO_FAIL;
      }
      responseListener.onMessage(message, requestStatus);
    }
  }
}
