package app.history.presenter;

import app.history.view.CardHistoryView;

import app.util2.AppUtilsKt;

import p.c.p.e;

/**
 * Sends a Throwable to the presenter's view for reporting. A non-Throwable argument fails the cast
 * with ClassCastException.
 */
public final class ErrorAlertHandlerThrowable
implements e {

    public final HistoryPresenterImpl presenter;

    public ErrorAlertHandlerThrowable(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) o;
        CardHistoryView cardHistoryView = presenter.view;
        AppUtilsKt.reportErrorWithDefaults(cardHistoryView, throwable, null, 2, null);
    }
}
