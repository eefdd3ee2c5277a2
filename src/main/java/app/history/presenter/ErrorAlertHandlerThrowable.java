/*
 * Forwards every Throwable the stream emits to showThrowableError, paired with the presenter's
 * view; casting means any other item type throws ClassCastException.
 */
package app.history.presenter;

import app.history.view.CardHistoryView;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ErrorAlertHandlerThrowable
implements Consumer {

    public final HistoryPresenterImpl presenter;

    public ErrorAlertHandlerThrowable(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) o;
        // The view is taken from the presenter when each error arrives, not at construction.
        CardHistoryView cardHistoryView = presenter.view;
        AppUtilsKt.showThrowableError(cardHistoryView, throwable);
    }
}
