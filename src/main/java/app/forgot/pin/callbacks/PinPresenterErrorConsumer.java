/*
 * RxJava error callback for the new-PIN presenter. It reads the presenter's view, typed
 * ForgotPasscodeView here, turns off its loading state and passes the throwable to
 * showThrowableError.
 */
package app.forgot.pin.callbacks;

import app.feature.forgot.ForgotPasscodeView;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class PinPresenterErrorConsumer implements Consumer {
    public final ForgotPinNewPinPresenterImpl presenter;

    public PinPresenterErrorConsumer(ForgotPinNewPinPresenterImpl forgotPinNewPinPresenterImpl) {
        this.presenter = forgotPinNewPinPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPinNewPinPresenterImpl presenter = this.presenter;
        // The emitted object must be a Throwable, or this cast throws ClassCastException.
        Throwable throwable = (Throwable) obj;
        presenter.view.showLoading(false);
        ForgotPasscodeView view = presenter.view;
        AppUtilsKt.showThrowableError(view, throwable);
    }
}
