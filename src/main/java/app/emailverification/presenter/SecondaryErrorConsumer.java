package app.emailverification.presenter;

import app.emailverification.EmailVerificationView;

import d.z.c.Intrinsics;

import p.c.p.e;

/**
 * Error path for EmailOtpPresenterImpl requests, identical to PrimaryErrorConsumer. It hides
 * loading, then passes the throwable to onError.
 */
public final class SecondaryErrorConsumer implements e {

    public final EmailOtpPresenterImpl owner;

    @Override // p.c.p.e
    public final void f(Object obj) {
        EmailOtpPresenterImpl emailOtpPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.f(emailOtpPresenterImpl, "this$0");
        emailOtpPresenterImpl.view.hideLoading();
        EmailVerificationView view = emailOtpPresenterImpl.view;
        Intrinsics.e(th, "it");
        view.onError(th);
    }

    public SecondaryErrorConsumer(EmailOtpPresenterImpl emailOtpPresenterImpl) {
        this.owner = emailOtpPresenterImpl;
    }
}
