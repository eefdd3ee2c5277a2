package app.ocr.handler;

import p.c.p.e;

public final class CoreErrorConsumer implements e {
    public final RegistrationViewPresenter owner;

    public CoreErrorConsumer(RegistrationViewPresenter registrationViewPresenter) {
        this.owner = registrationViewPresenter;
    }

    @Override
    public final void f(Object obj) {
        // The argument must be a Throwable; anything else throws ClassCastException before the
        // view hears of it.
        Throwable error = (Throwable) obj;
        owner.view.onRegisterOtpError(error);
    }
}
