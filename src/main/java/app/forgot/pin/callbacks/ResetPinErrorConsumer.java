/*
 * RxJava error callback for the OTP presenter's reset request. It switches the view's loading
 * state off and then lets showThrowableError present the throwable on that view.
 */
package app.forgot.pin.callbacks;

import app.feature.forgot.ForgotPinOtpView;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ResetPinErrorConsumer implements Consumer {
    public final ForgotPinOtpPresenterImpl presenter;

    public ResetPinErrorConsumer(ForgotPinOtpPresenterImpl forgotPinOtpPresenterImpl) {
        this.presenter = forgotPinOtpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPinOtpPresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        // The order matters: the loading indicator goes away before the error appears.
        presenter.view.showLoading(false);
        ForgotPinOtpView view = presenter.view;
        AppUtilsKt.showThrowableError(view, throwable);
    }
}
