/*
 * RxJava error callback that turns off the view's refreshing state, not its loading state, and
 * then presents the throwable through showThrowableError.
 */
package app.money.request.callbacks;

import app.requestmoney.listener.RequestMoneyView;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class MoneyUnlockErrorConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneyUnlockErrorConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        // The refresh state is cleared first so that the refresh does not stay active behind the
        // error.
        presenter.view.setRefreshing(false);
        RequestMoneyView view = presenter.view;
        AppUtilsKt.showThrowableError(view, throwable);
    }
}
