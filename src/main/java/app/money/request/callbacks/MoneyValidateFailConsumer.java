package app.money.request.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import p.c.p.e;

/**
 * Validation failure handler. It clears the validate spinner, then reports the throwable tagged
 * VALIDATE_REQUEST_MONEY instead of as a generic error.
 */
public final class MoneyValidateFailConsumer implements e {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyValidateFailConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        presenter.view.showValidateLoading(false);
        ResponseListener listener = presenter.view;
        listener.showRequestError(throwable, RequestStatus.VALIDATE_REQUEST_MONEY);
    }
}
