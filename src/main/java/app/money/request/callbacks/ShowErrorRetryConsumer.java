/*
 * Error consumer for the presenter. It turns the view's button off through
 * setButtonEnabled(false), then lets showThrowableError present the received throwable on that
 * view.
 */
package app.money.request.callbacks;

import app.requestmoney.listener.RequestMoneyView;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ShowErrorRetryConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public ShowErrorRetryConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        Throwable it = (Throwable)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // The button is set before the error is shown, matching the order the response consumers
        // use.
        presenter.view.setButtonEnabled(false);
        RequestMoneyView view = presenter.view;
        // Checks that the throwable is non-null before handing it to the error display.
        Intrinsics.checkNotNullExpressionValue(it, "throwable");
        AppUtilsKt.showThrowableError(view, it);
    }
}
