/*
 * Handles a stream error for the presenter by turning loading off and showing the throwable
 * through the shared showThrowableError helper on the view.
 */
package app.motion.pay.callback;

import app.view.calroren.CalroRenResultView;

import io.reactivex.functions.Consumer;

public final class PayErrorHandler implements Consumer {
    public final CalroRenPresenter presenter;

    public PayErrorHandler(CalroRenPresenter calroRenPresenter) {
        this.presenter = calroRenPresenter;
    }

    @Override
    public final void accept(Object thr) {
        CalroRenPresenter presenter = this.presenter;
        Throwable it = (Throwable) thr;
        // Loading is cleared before the error is shown, so the indicator does not remain.
        presenter.view.setLoading(false);
        CalroRenResultView calroRenResultView = presenter.view;
        // 2 marks the third parameter as defaulted
        app.util2.AppUtilsKt.showThrowableError(calroRenResultView, it);
    }
}
