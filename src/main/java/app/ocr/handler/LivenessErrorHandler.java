package app.ocr.handler;

import app.onboarding.TransferView;

import d.z.c.j_2;

/**
 * Passes registration stream errors to onBalanceError, the same target SessionErrorHandler uses.
 */
public final class LivenessErrorHandler implements p.c.p.e {

    public final RegistrationPresenter presenter;

    public LivenessErrorHandler(RegistrationPresenter registrationPresenter) {
        this.presenter = registrationPresenter;
    }

    @Override
    public final void f(Object obj) {
        RegistrationPresenter registrationPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(registrationPresenter, "this$0");
        TransferView transferView = registrationPresenter.view;
        j_2.e(th, "it");
        transferView.onBalanceError(th);
    }
}
