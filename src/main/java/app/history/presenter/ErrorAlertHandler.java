package app.history.presenter;

import app.history.view.CardHistoryView;

import app.util2.AppUtilsKt;

import p.c.p.e;

public final class ErrorAlertHandler
implements e {

    public final HistoryPresenterImpl presenter;

    public ErrorAlertHandler(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        // The argument must be a Throwable; anything else fails this cast with ClassCastException
        // before anything is reported.
        Throwable throwable = (Throwable) o;
        CardHistoryView cardHistoryView = presenter.view;
        AppUtilsKt.reportErrorWithDefaults(cardHistoryView, throwable, null, 2, null);
    }
}
