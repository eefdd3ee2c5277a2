package app.ocr.handler;

import p.c.p.e;

public final class CheckReferralErrorConsumer implements e {
    public final RegistrationViewPresenter owner;

    public CheckReferralErrorConsumer(RegistrationViewPresenter registrationViewPresenter) {
        this.owner = registrationViewPresenter;
    }

    @Override
    public final void f(Object obj) {
        // Forwards the error as is; a non-Throwable argument fails here with ClassCastException.
        Throwable error = (Throwable) obj;
        owner.view.onCheckReferralError(error);
    }
}
