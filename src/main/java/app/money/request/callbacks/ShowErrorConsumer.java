/*
 * Error consumer for the request-money presenter's streams. It calls setButtonEnabled(false) on
 * the view and then passes the throwable to showThrowableError for display.
 */
package app.money.request.callbacks;

import app.requestmoney.listener.RequestMoneyView;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ShowErrorConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public ShowErrorConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        Throwable it = (Throwable)value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Same first step as the success consumers, so the button ends in one state whichever way
        // a call ends.
        presenter.view.setButtonEnabled(false);
        RequestMoneyView view = presenter.view;
        // A null throwable fails here with a named exception instead of reaching
        // showThrowableError.
        Intrinsics.checkNotNullExpressionValue(it, "throwable");
        AppUtilsKt.showThrowableError(view, it);
    }
}
