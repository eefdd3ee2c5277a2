package app.money.request.callbacks;

import app.requestmoney.listener.RequestMoneyView;

import d.z.c.j_2;

import app.util2.AppUtilsKt;

import p.c.p.e;

public final class ShowErrorConsumer implements e {
    public final RequestMoneyPresenterImpl presenter;

    public ShowErrorConsumer(RequestMoneyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Error path: the button goes off first, then the throwable goes to the view's error
     * reporting. Mask 2 applies the default to the second argument.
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
