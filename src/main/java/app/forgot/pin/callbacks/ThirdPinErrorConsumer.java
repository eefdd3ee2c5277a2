package app.forgot.pin.callbacks;

import app.feature.forgot.ForgotPinNewPinView;
import app.util2.AppUtilsKt;

import p.c.p.e;

/**
 * Failure path of the phone presenter's request. It clears loading, then reports the throwable on
 * the presenter's view.
 */
public final class ThirdPinErrorConsumer implements e {
    public final ForgotPinPhonePresenterImpl presenter;

    public ThirdPinErrorConsumer(ForgotPinPhonePresenterImpl forgotPinPhonePresenterImpl) {
        this.presenter = forgotPinPhonePresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        ForgotPinPhonePresenterImpl presenter = this.presenter;
        Throwable throwable = (Throwable) obj;
        presenter.view.showLoading(false);
        ForgotPinNewPinView view = presenter.view;
        AppUtilsKt.showThrowableError(view, throwable, null, 2, null);
    }
}
