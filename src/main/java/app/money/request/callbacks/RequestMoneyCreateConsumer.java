/*
 * Handles a cancel-request-money response. It first calls setButtonEnabled(false) on the
 * presenter's view, then passes non-null results to showAmountValidation, or passes the response
 * message to showErrorMessage when the call failed.
 */
package app.money.request.callbacks;

import app.requestmoney.CancelRequestMoneyResult;
import app.requestmoney.CancelRequestMoneyResultResponse;
import app.model.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class RequestMoneyCreateConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public RequestMoneyCreateConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse it = (CancelRequestMoneyResult)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // This runs before the success check, so the button state changes whether the response
        // succeeded or failed.
        presenter.view.setButtonEnabled(false);
        if(it.isSuccess()) {
            CancelRequestMoneyResultResponse result = (CancelRequestMoneyResultResponse)it.getResults();
            // A success with null results leaves the view untouched apart from the button.
            if(result != null) {
                presenter.view.showAmountValidation(result);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
        }

    }
}
