/*
 * RxJava error consumer for the email OTP presenter. It hides the EmailVerificationView's loading
 * indicator and then passes the throwable to showError, so a failed request does not leave the
 * loader showing.
 */
package app.emailverification.presenter;

import app.emailverification.EmailVerificationView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PrimaryErrorConsumer implements Consumer {

    public final EmailOtpPresenterImpl owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        EmailOtpPresenterImpl emailOtpPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(emailOtpPresenterImpl, "this$0");
        // The loader is cleared first, so it stays cleared even if showError throws.
        emailOtpPresenterImpl.view.hideLoading();
        EmailVerificationView view = emailOtpPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        view.showError(th);
    }

    public PrimaryErrorConsumer(EmailOtpPresenterImpl emailOtpPresenterImpl) {
        this.owner = emailOtpPresenterImpl;
    }
}
