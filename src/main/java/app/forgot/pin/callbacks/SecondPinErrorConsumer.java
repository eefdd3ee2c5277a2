/*
 * RxJava error callback for the passcode presenter, whose view is typed ForgotPinPhoneView. It
 * stops that view's loading state and forwards the throwable to showThrowableError.
 */
package app.forgot.pin.callbacks;

import app.feature.forgot.ForgotPinPhoneView;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class SecondPinErrorConsumer implements Consumer {
    public final ForgotPinPasscodePresenterImpl presenter;

    public SecondPinErrorConsumer(ForgotPinPasscodePresenterImpl forgotPinPasscodePresenterImpl) {
        this.presenter = forgotPinPasscodePresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPinPasscodePresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        // Loading is reset before the error is shown so that the view is not left in a busy state.
        presenter.view.showLoading(false);
        ForgotPinPhoneView view = presenter.view;
        AppUtilsKt.showThrowableError(view, throwable);
    }
}
