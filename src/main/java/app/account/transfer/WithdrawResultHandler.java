/*
 * Handles a DepositoBreakInquiryResponse for TimeDepositDetailPresenterImpl. On success the
 * DepositoBreakInquiryModel is shown as account info; on failure the server message goes to
 * AppUtilsKt.showErrorMessage with no check of the message code.
 */
package app.account.transfer;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

import app.deposito.model.DepositoBreakInquiryModel;
import app.deposito.model.DepositoBreakInquiryResponse;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

public final class WithdrawResultHandler implements Consumer {
  public final TimeDepositDetailPresenterImpl presenter;

  public WithdrawResultHandler(TimeDepositDetailPresenterImpl this_ref) {
    this.presenter = this_ref;
  }

  @Override
  public final void accept(Object it) {
    TimeDepositDetailPresenterImpl this_run = this.presenter;
    BaseResponse response = (DepositoBreakInquiryResponse) it;
    Intrinsics.checkNotNullParameter(this_run, "this$0");
    if (response.isSuccess()) {
      DepositoBreakInquiryModel results = (DepositoBreakInquiryModel) response.getResults();
      // A successful response with null results makes no view call and reports nothing.
      if (results != null) {
        this_run.view.showAccountInfo(results);
      }
    } else {
      AppUtilsKt.showErrorMessage(this_run.view, response.getMessage());
    }
  }
}
