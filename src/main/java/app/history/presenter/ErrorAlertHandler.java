/*
 * Passes each emitted Throwable, together with the presenter's view, to showThrowableError; the
 * item is cast to Throwable, so a non-Throwable item throws ClassCastException.
 */
package app.history.presenter;

import app.history.view.CardHistoryView;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ErrorAlertHandler
implements Consumer {

    public final HistoryPresenterImpl presenter;

    public ErrorAlertHandler(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) o;
        // The view is read from the presenter at call time, not at construction.
        CardHistoryView cardHistoryView = presenter.view;
        AppUtilsKt.showThrowableError(cardHistoryView, throwable);
    }
}
