/*
 * Error callback for request-money validation. It hides the view's progress indicator and reports
 * the throwable through the view's onError with RequestStatus.VALIDATE_REQUEST_MONEY, not through
 * showThrowableError.
 */
package app.money.request.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import io.reactivex.functions.Consumer;

public final class MoneyValidateFailConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyValidateFailConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        presenter.view.setProgressVisible(false);
        ResponseListener listener = presenter.view;
        // The status tag lets the view tell this failure apart from the list and load-more errors
        // that arrive through the same onError.
        listener.onError(throwable, RequestStatus.VALIDATE_REQUEST_MONEY);
    }
}
