/*
 * Handles a DataSourceAccountResult. Loading is cleared, the DataSourceAccountResultResponse of a
 * successful reply is passed to showContacts, and a failed reply shows its message through
 * showErrorMessage.
 */
package app.money.request.callbacks;

import app.model.BaseResponse;
import app.requestmoney.DataSourceAccountResult;
import app.requestmoney.DataSourceAccountResultResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class MoneyDetailStatusConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyDetailStatusConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        BaseResponse response = (DataSourceAccountResult) obj;
        presenter.view.showLoading(false);
        if (response.isSuccess()) {
            DataSourceAccountResultResponse result = (DataSourceAccountResultResponse) response.getData();
            // A success reply with null data is not reported to the view, and the screen only
            // loses its loading state.
            if (result != null) {
                presenter.view.showContacts(result);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
