package app.money.request.callbacks;

import app.requestmoney.listener.RequestMoneyView;
import app.util2.AppUtilsKt;

import p.c.p.e;

/**
 * Failure path of a request-money call. It clears the main loading indicator, then reports the
 * throwable on the view.
 */
public final class MoneyValidateErrorConsumer implements e {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyValidateErrorConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        presenter.view.showLoading(false);
        RequestMoneyView view = presenter.view;
        AppUtilsKt.showThrowableError(view, throwable, null, 2, null);
    }
}
