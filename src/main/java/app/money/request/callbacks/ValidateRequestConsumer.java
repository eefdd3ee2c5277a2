/*
 * Handles the validate-request-money response. It turns off the progress indicator, then shows
 * account info from non-null results, or forwards the server message tagged VALIDATE_REQUEST_MONEY
 * so the view can tell which call produced it.
 */
package app.money.request.callbacks;

import app.feature.listener.RequestStatus;
import app.requestmoney.ValidateRequestMoneyResultResponse;
import app.requestmoney.ValidateRequestMoneyResultWrapper;
import app.model.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class ValidateRequestConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public ValidateRequestConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse it = (ValidateRequestMoneyResultWrapper)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // This consumer resets the progress indicator, where the other presenter consumers reset
        // the button.
        presenter.view.setProgressVisible(false);
        if(it.isSuccess()) {
            ValidateRequestMoneyResultResponse result = (ValidateRequestMoneyResultResponse)it.getResults();
            // A success with null results only hides progress; showAccountInfo is not called.
            if(result != null) {
                presenter.view.showAccountInfo(result);
            }
        } else {
            presenter.view.onMessage(it.getMessage(), RequestStatus.VALIDATE_REQUEST_MONEY);
        }

    }
}
