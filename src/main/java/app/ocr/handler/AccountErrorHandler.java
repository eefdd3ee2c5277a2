package app.ocr.handler;

import app.ekyc.taspen.otp.ReferralView;

import d.z.c.j_2;

/**
 * Passes stream errors of the registration view presenter to onLoadFailed on the referral view,
 * with no status mapping.
 */
public final class AccountErrorHandler implements p.c.p.e {

    public final RegistrationViewPresenter presenter;

    public AccountErrorHandler(RegistrationViewPresenter registrationViewPresenter) {
        this.presenter = registrationViewPresenter;
    }

    @Override
    public final void f(Object obj) {
        RegistrationViewPresenter registrationViewPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(registrationViewPresenter, "this$0");
        ReferralView referralView = registrationViewPresenter.view;
        j_2.e(th, "it");
        referralView.onLoadFailed(th);
    }
}
