/*
 * Error consumer for the presenter's lifestyle request. It calls showLoading on the presenter's
 * view, then hands the throwable to AppUtilsKt.showThrowableError with that view.
 */
package app.lifestyle.presenter;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class LifestyleErrorSubscriber implements Consumer {

    public final LifestylePresenterImpl host;

    public LifestyleErrorSubscriber(LifestylePresenterImpl host) {
        this.host = host;
    }

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        host.view.showLoading();
        AppUtilsKt.showThrowableError(host.view, it);
    }
}
