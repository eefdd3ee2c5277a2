/*
 * Called with the Throwable when the stream fails. It turns off the view's loading state, then
 * lets the shared helper display the error on the presenter's view.
 */
package app.torlevia.presenter;

import app.util2.AppUtilsKt;

public final class BirthDateErrorConsumer implements io.reactivex.functions.Consumer {
    private final TorleViaPresenterImpl presenter;

    public BirthDateErrorConsumer(TorleViaPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        presenter.view.showLoading(false);
        AppUtilsKt.showThrowableError(presenter.view, throwable);
    }
}
