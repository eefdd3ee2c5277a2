package app.ocr.handler;

import p.c.p.e;

public final class GeneralErrorConsumer implements e {
    public final RegistrationPresenter owner;

    public GeneralErrorConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error unchanged; a non-Throwable argument throws ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onGeneralError(error);
    }
}
