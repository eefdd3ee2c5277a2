package app.ocr.handler;

import p.c.p.e;

public final class SubmitQrErrorConsumer implements e {
    public final RegistrationPresenter owner;

    public SubmitQrErrorConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error unchanged; a non-Throwable argument throws ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onSubmitQrError(error);
    }
}
