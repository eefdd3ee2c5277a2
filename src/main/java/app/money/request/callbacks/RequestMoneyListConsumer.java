/*
 * Handles the inquiry response that lists request-money source types. It calls
 * setButtonEnabled(false), then hands non-null results to showSourceTypes, or routes the failure
 * message through showErrorMessage.
 */
package app.money.request.callbacks;

import app.requestmoney.InquiryRequestMoneyResult;
import app.requestmoney.InquiryRequestMoneyResultResponse;
import app.model.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class RequestMoneyListConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public RequestMoneyListConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse it = (InquiryRequestMoneyResult)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Placing this ahead of the success check keeps the button state identical for success and
        // failure.
        presenter.view.setButtonEnabled(false);
        if(it.isSuccess()) {
            InquiryRequestMoneyResultResponse result = (InquiryRequestMoneyResultResponse)it.getResults();
            // On success with null results nothing is shown, and the view keeps whatever source
            // types it already had.
            if(result != null) {
                presenter.view.showSourceTypes(result);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
        }

    }
}
