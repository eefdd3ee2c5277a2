/*
 * Hands every Throwable emitted on the stream to showThrowableError with the presenter's view; the
 * cast fails with ClassCastException for non-Throwable items.
 */
package app.history.presenter;

import app.history.view.CardHistoryView;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ErrorAlertHandlerIt
implements Consumer {

    public final HistoryPresenterImpl presenter;

    public ErrorAlertHandlerIt(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        Throwable it = (Throwable) o;
        // The view reference comes from the presenter at call time, not from construction.
        CardHistoryView cardHistoryView = presenter.view;
        AppUtilsKt.showThrowableError(cardHistoryView, it);
    }
}
