/*
 * Rx error consumer for the presenter's card request that reads the presenter's view twice, first
 * to hide loading and then to pass the throwable to the shared error display in AppUtilsKt.
 */
package app.pin.card.handlers;

import app.history.transactions.TransactionView;
import app.util2.AppUtilsKt;

/** Hides the loading state and shows the request error. */
public final class CardErrorHandler implements io.reactivex.functions.Consumer {
    public final RatePresenterImpl presenter;

    public CardErrorHandler(RatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public final void accept(Object arg) {
        RatePresenterImpl presenter = this.presenter;
        // Throws ClassCastException if arg is not a Throwable.
        Throwable error = (Throwable) arg;
        presenter.view.hideLoading();
        TransactionView view = presenter.view;
        AppUtilsKt.showThrowableError(view, error);
    }
}
