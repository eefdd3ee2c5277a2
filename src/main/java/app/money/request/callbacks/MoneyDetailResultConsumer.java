/*
 * Handles a CancelRequestMoneyResult. Loading is cleared, the CancelRequestMoneyResultResponse of
 * a successful reply goes to the view's showAlert, and a failed reply's message goes to
 * showErrorMessage.
 */
package app.money.request.callbacks;

import app.model.BaseResponse;
import app.requestmoney.CancelRequestMoneyResult;
import app.requestmoney.CancelRequestMoneyResultResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class MoneyDetailResultConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyDetailResultConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse response = (CancelRequestMoneyResult) obj;
        presenter.view.showLoading(false);
        if (response.isSuccess()) {
            CancelRequestMoneyResultResponse result = (CancelRequestMoneyResultResponse) response.getData();
            // A success reply with null data makes no view call, so only the loading state
            // changes.
            if (result != null) {
                presenter.view.showAlert(result);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
