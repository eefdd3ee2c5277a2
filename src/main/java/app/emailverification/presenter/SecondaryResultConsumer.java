/*
 * RxJava consumer for a parsed VerifyOtpResponse on the email OTP presenter. Both paths hide the
 * loading indicator and pass the whole response on. A successful response goes to showEmailSent
 * and any other response goes to showEmailResent.
 */
package app.emailverification.presenter;

import app.emailverification.EmailVerificationView;
import app.emailverification.model.VerifyOtpResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class SecondaryResultConsumer implements Consumer {

    /**
     * The presenter whose view field receives both outcomes.
     */
    public final EmailOtpPresenterImpl owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        EmailOtpPresenterImpl emailOtpPresenterImpl = this.owner;
        VerifyOtpResponse verifyOtpResponse = (VerifyOtpResponse) obj;
        Intrinsics.checkNotNullParameter(emailOtpPresenterImpl, "this$0");
        // Unlike the other result consumers, neither branch reads getData, so a null data field
        // cannot skip the view call here.
        if (verifyOtpResponse.isSuccess()) {
            emailOtpPresenterImpl.view.hideLoading();
            EmailVerificationView view = emailOtpPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(verifyOtpResponse, "response");
            view.showEmailSent(verifyOtpResponse);
        } else {
            emailOtpPresenterImpl.view.hideLoading();
            EmailVerificationView view = emailOtpPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(verifyOtpResponse, "response");
            view.showEmailResent(verifyOtpResponse);
        }
    }

    public SecondaryResultConsumer(EmailOtpPresenterImpl emailOtpPresenterImpl) {
        this.owner = emailOtpPresenterImpl;
    }
}
