/*
 * RxJava consumer for a parsed ReOtpResponse on the email OTP presenter. Every path hides the
 * loading indicator. A successful response with data sends its ReOtpResponseModel to showEmailOtp.
 * Any unsuccessful response goes whole to showInvalidEmail.
 */
package app.emailverification.presenter;

import app.emailverification.EmailVerificationView;
import app.emailverification.model.ReOtpResponse;
import app.emailverification.model.ReOtpResponseModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PrimaryResultConsumer implements Consumer {

    /**
     * The presenter whose view field is read at the time each response arrives.
     */
    public final EmailOtpPresenterImpl owner;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        EmailOtpPresenterImpl emailOtpPresenterImpl = this.owner;
        ReOtpResponse reOtpResponse = (ReOtpResponse) obj;
        Intrinsics.checkNotNullParameter(emailOtpPresenterImpl, "this$0");
        if (reOtpResponse.isSuccess()) {
            emailOtpPresenterImpl.view.hideLoading();
            ReOtpResponseModel data = reOtpResponse.getData();
            // When a success carries null data, only the loader is hidden and the view gets no
            // other call.
            if (data != null) {
                emailOtpPresenterImpl.view.showEmailOtp(data);
            }
        } else {
            emailOtpPresenterImpl.view.hideLoading();
            EmailVerificationView view = emailOtpPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(reOtpResponse, "response");
            view.showInvalidEmail(reOtpResponse);
        }
    }

    public PrimaryResultConsumer(EmailOtpPresenterImpl emailOtpPresenterImpl) {
        this.owner = emailOtpPresenterImpl;
    }
}
