/*
 * Handles a stream error for the presenter: loading is turned off, and the throwable is then shown
 * through the shared showThrowableError helper on the view.
 */
package app.motion.pay.callback;

import app.view.calroren.CalroRenResultView;

import io.reactivex.functions.Consumer;

public final class ErrorDialogHandler implements Consumer {
    public final CalroRenPresenter presenter;

    public ErrorDialogHandler(CalroRenPresenter calroRenPresenter) {
        this.presenter = calroRenPresenter;
    }

    @Override
    public final void accept(Object thr) {
        CalroRenPresenter presenter = this.presenter;
        Throwable it = (Throwable) thr;
        // Loading is cleared first, so the indicator does not stay on behind the error.
        presenter.view.setLoading(false);
        CalroRenResultView calroRenResultView = presenter.view;
        app.util2.AppUtilsKt.showThrowableError(calroRenResultView, it);
    }
}
