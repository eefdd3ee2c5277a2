/*
 * Sends each emitted error, cast to Throwable, to showThrowableError along with the presenter's
 * view; an item of any other type throws ClassCastException.
 */
package app.history.presenter;

import app.history.view.CardHistoryView;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ErrorAlertHandlerAlt
implements Consumer {

    public final HistoryPresenterImpl presenter;

    public ErrorAlertHandlerAlt(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        Throwable it = (Throwable) o;
        // Reads the presenter's view field on every call rather than caching it.
        CardHistoryView cardHistoryView = presenter.view;
        AppUtilsKt.showThrowableError(cardHistoryView, it);
    }
}
