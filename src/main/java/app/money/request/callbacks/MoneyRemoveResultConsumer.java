/*
 * Handles a DetailRequestMoneyResult. It stops the view's refreshing state, not its loading state,
 * then passes a successful reply's DetailRequestMoneyResultResponse to showRequestDetail or shows
 * a failed reply's message.
 */
package app.money.request.callbacks;

import app.model.BaseResponse;
import app.requestmoney.DetailRequestMoneyResult;
import app.requestmoney.DetailRequestMoneyResultResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class MoneyRemoveResultConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyRemoveResultConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse response = (DetailRequestMoneyResult) obj;
        presenter.view.setRefreshing(false);
        if (response.isSuccess()) {
            DetailRequestMoneyResultResponse result = (DetailRequestMoneyResultResponse) response.getData();
            // A success reply with null data leaves the view untouched apart from the refresh
            // state.
            if (result != null) {
                presenter.view.showRequestDetail(result);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
