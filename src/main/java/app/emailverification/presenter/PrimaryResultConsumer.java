package app.emailverification.presenter;

import app.emailverification.EmailVerificationView;
import app.emailverification.model.ReOtpResponse;
import app.emailverification.model.ReOtpResponseModel;

import d.z.c.Intrinsics;

import p.c.p.e;

/**
 * Handles a re-OTP response for EmailOtpPresenterImpl. Both branches hide loading before the view
 * hears anything.
 */
public final class PrimaryResultConsumer implements e {

    public final EmailOtpPresenterImpl owner;

    @Override // p.c.p.e
    public final void f(Object obj) {
        EmailOtpPresenterImpl emailOtpPresenterImpl = this.owner;
        ReOtpResponse reOtpResponse = (ReOtpResponse) obj;
        Intrinsics.f(emailOtpPresenterImpl, "this$0");
        if (reOtpResponse.isSuccess()) {
            emailOtpPresenterImpl.view.hideLoading();
            ReOtpResponseModel data = reOtpResponse.getData();
            // A successful response with null data only hides loading. Neither onReOtpSuccess nor
            // onReOtpFailed is called.
            if (data != null) {
                emailOtpPresenterImpl.view.onReOtpSuccess(data);
            }
        } else {
            emailOtpPresenterImpl.view.hideLoading();
            EmailVerificationView view = emailOtpPresenterImpl.view;
            Intrinsics.e(reOtpResponse, "response");
            view.onReOtpFailed(reOtpResponse);
        }
    }

    public PrimaryResultConsumer(EmailOtpPresenterImpl emailOtpPresenterImpl) {
        this.owner = emailOtpPresenterImpl;
    }
}
