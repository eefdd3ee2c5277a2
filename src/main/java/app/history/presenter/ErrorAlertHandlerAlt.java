package app.history.presenter;

import app.history.view.CardHistoryView;

import app.util2.AppUtilsKt;

import p.c.p.e;

public final class ErrorAlertHandlerAlt
implements e {

    public final HistoryPresenterImpl presenter;

    public ErrorAlertHandlerAlt(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        Throwable it = (Throwable) o;
        // The view is looked up from the presenter on every call, so a replaced view receives
        // later errors.
        CardHistoryView cardHistoryView = presenter.view;
        AppUtilsKt.reportErrorWithDefaults(cardHistoryView, it, null, 2, null);
    }
}
