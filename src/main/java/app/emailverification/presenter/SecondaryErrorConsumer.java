/*
 * RxJava error consumer for the email OTP presenter. It hides the view's loading indicator and
 * then passes the throwable to showError, so every error path leaves the loader cleared.
 */
package app.emailverification.presenter;

import app.emailverification.EmailVerificationView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class SecondaryErrorConsumer implements Consumer {

    public final EmailOtpPresenterImpl owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        EmailOtpPresenterImpl emailOtpPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(emailOtpPresenterImpl, "this$0");
        // The loader is cleared before showError, so it stays cleared even if showError throws.
        emailOtpPresenterImpl.view.hideLoading();
        EmailVerificationView view = emailOtpPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        view.showError(th);
    }

    public SecondaryErrorConsumer(EmailOtpPresenterImpl emailOtpPresenterImpl) {
        this.owner = emailOtpPresenterImpl;
    }
}
