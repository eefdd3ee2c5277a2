/*
 * Error callback for the registration view presenter. It casts the emitted value to Throwable and
 * passes it to view.onCallFailed. A value of any other type throws ClassCastException.
 */
package app.ocr.handler;

import app.ekyc.taspen.otp.ReferralView;
import io.reactivex.functions.Consumer;

public final class ErrorForwarderK implements Consumer {
    public final RegistrationViewPresenter outer;

    @Override
    public final void accept(Object obj) {
        RegistrationViewPresenter outer = this.outer;
        Throwable error = (Throwable) obj;
        ReferralView view = outer.view;
        view.onCallFailed(error);
    }

    public ErrorForwarderK(RegistrationViewPresenter outer) {
        this.outer = outer;
    }
}
