package app.emailverification.presenter;

import app.emailverification.EmailVerificationView;
import app.emailverification.model.VerifyOtpResponse;

import d.z.c.Intrinsics;

import p.c.p.e;

/**
 * Handles a verify-OTP response. Loading is hidden on both branches before the view is told the
 * outcome.
 */
public final class SecondaryResultConsumer implements e {

    public final EmailOtpPresenterImpl owner;

    @Override // p.c.p.e
    public final void f(Object obj) {
        EmailOtpPresenterImpl emailOtpPresenterImpl = this.owner;
        VerifyOtpResponse verifyOtpResponse = (VerifyOtpResponse) obj;
        Intrinsics.f(emailOtpPresenterImpl, "this$0");
        if (verifyOtpResponse.isSuccess()) {
            emailOtpPresenterImpl.view.hideLoading();
            EmailVerificationView view = emailOtpPresenterImpl.view;
            Intrinsics.e(verifyOtpResponse, "response");
            // Success passes the whole response, not getData(), so a null data field still reaches
            // the view.
            view.onVerifyOtpSuccess(verifyOtpResponse);
        } else {
            emailOtpPresenterImpl.view.hideLoading();
            EmailVerificationView view = emailOtpPresenterImpl.view;
            Intrinsics.e(verifyOtpResponse, "response");
            view.onVerifyOtpFailed(verifyOtpResponse);
        }
    }

    public SecondaryResultConsumer(EmailOtpPresenterImpl emailOtpPresenterImpl) {
        this.owner = emailOtpPresenterImpl;
    }
}
