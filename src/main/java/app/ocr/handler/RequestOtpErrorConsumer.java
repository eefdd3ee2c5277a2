package app.ocr.handler;

import p.c.p.e;

public final class RequestOtpErrorConsumer implements e {
    public final RegistrationViewPresenter owner;

    public RequestOtpErrorConsumer(RegistrationViewPresenter registrationViewPresenter) {
        this.owner = registrationViewPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error as is; a non-Throwable argument fails here with ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onRequestOtpError(error);
    }
}
