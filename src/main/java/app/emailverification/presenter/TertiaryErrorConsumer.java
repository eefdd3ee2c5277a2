package app.emailverification.presenter;

import app.emailverification.EmailOtpView;

import d.z.c.Intrinsics;

import p.c.p.e;

/**
 * Error path for PasscodePresenterImpl requests. It hides loading, then passes the throwable
 * unchanged to the EmailOtpView's onError.
 */
public final class TertiaryErrorConsumer implements e {

    public final PasscodePresenterImpl owner;

    @Override // p.c.p.e
    public final void f(Object obj) {
        PasscodePresenterImpl passcodePresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.f(passcodePresenterImpl, "this$0");
        passcodePresenterImpl.view.hideLoading();
        EmailOtpView view = passcodePresenterImpl.view;
        Intrinsics.e(th, "it");
        view.onError(th);
    }

    public TertiaryErrorConsumer(PasscodePresenterImpl passcodePresenterImpl) {
        this.owner = passcodePresenterImpl;
    }
}
