/*
 * RxJava error callback for the phone presenter, whose view is typed ForgotPinNewPinView. It turns
 * the loading state off and passes the throwable to showThrowableError.
 */
package app.forgot.pin.callbacks;

import app.feature.forgot.ForgotPinNewPinView;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ThirdPinErrorConsumer implements Consumer {
    public final ForgotPinPhonePresenterImpl presenter;

    public ThirdPinErrorConsumer(ForgotPinPhonePresenterImpl forgotPinPhonePresenterImpl) {
        this.presenter = forgotPinPhonePresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPinPhonePresenterImpl presenter = this.presenter;
        // The cast assumes the stream delivers a Throwable, and any other type throws
        // ClassCastException here.
        Throwable throwable = (Throwable) obj;
        presenter.view.showLoading(false);
        ForgotPinNewPinView view = presenter.view;
        AppUtilsKt.showThrowableError(view, throwable);
    }
}
