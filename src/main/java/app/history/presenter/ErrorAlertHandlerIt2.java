/*
 * Routes each emitted item, cast to Throwable, into showThrowableError together with the
 * presenter's view; a non-Throwable item throws ClassCastException.
 */
package app.history.presenter;

import app.history.view.CardHistoryView;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ErrorAlertHandlerIt2
implements Consumer {

    public final HistoryPresenterImpl presenter;

    public ErrorAlertHandlerIt2(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        Throwable it = (Throwable) o;
        // The presenter's view is read fresh on each call, not stored at construction.
        CardHistoryView cardHistoryView = presenter.view;
        AppUtilsKt.showThrowableError(cardHistoryView, it);
    }
}
