package app.ocr.handler;

import app.onboarding.TransferView;

import d.z.c.j_2;

/**
 * Passes registration presenter stream errors to onDeleteError, with no retry and no status
 * mapping.
 */
public final class StatementErrorHandler implements p.c.p.e {

    public final RegistrationPresenter presenter;

    public StatementErrorHandler(RegistrationPresenter registrationPresenter) {
        this.presenter = registrationPresenter;
    }

    @Override
    public final void f(Object obj) {
        RegistrationPresenter registrationPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(registrationPresenter, "this$0");
        TransferView transferView = registrationPresenter.view;
        j_2.e(th, "it");
        transferView.onDeleteError(th);
    }
}
