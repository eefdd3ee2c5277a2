package app.ocr.handler;

import p.c.p.e;

public final class SubmitPersonalDataErrorConsumer implements e {
    public final RegistrationPresenter owner;

    public SubmitPersonalDataErrorConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error as is; a non-Throwable argument fails here with ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onSubmitPersonalDataError(error);
    }
}
