/*
 * RxJava error consumer for the passcode presenter. It hides the view's loading indicator and then
 * hands the throwable to showError, so a failed request does not leave the loader showing.
 */
package app.emailverification.presenter;

import app.emailverification.EmailOtpView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class FallbackErrorConsumer implements Consumer {

    public final PasscodePresenterImpl owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PasscodePresenterImpl passcodePresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(passcodePresenterImpl, "this$0");
        // The loader is cleared first, so it stays cleared even if showError throws.
        passcodePresenterImpl.view.hideLoading();
        EmailOtpView view = passcodePresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        view.showError(th);
    }

    public FallbackErrorConsumer(PasscodePresenterImpl passcodePresenterImpl) {
        this.owner = passcodePresenterImpl;
    }
}
