package app.money.request.callbacks;

import app.requestmoney.listener.RequestMoneyView;

import d.z.c.j_2;

import app.util2.AppUtilsKt;

import p.c.p.e;

public final class ShowErrorRetryConsumer implements e {
    public final RequestMoneyPresenterImpl presenter;

    public ShowErrorRetryConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Same order as the plain error consumer: the button goes off, then the throwable is reported
     * through the view with the second argument defaulted.
     */
    @Override
    public final void f(Object value) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        Throwable it = (Throwable)value;
        j_2.f(presenter, "this$0");
        presenter.view.setButtonEnabled(false);
        RequestMoneyView view = presenter.view;
        j_2.e(it, "throwable");
        AppUtilsKt.reportErrorWithDefaults$default(view, it, null, 2, null);
    }
}
