/*
 * RxJava error callback for request-money validation. It switches the view's loading state off and
 * forwards the throwable to showThrowableError.
 */
package app.money.request.callbacks;

import app.requestmoney.listener.RequestMoneyView;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class MoneyValidateErrorConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyValidateErrorConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        // A non-Throwable emission fails this cast with ClassCastException.
        Throwable throwable = (Throwable) obj;
        presenter.view.showLoading(false);
        RequestMoneyView view = presenter.view;
        AppUtilsKt.showThrowableError(view, throwable);
    }
}
