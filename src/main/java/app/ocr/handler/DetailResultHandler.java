/*
 * Handles a ReOtpResponse for the OTP presenter. Loading is switched off, then a success with
 * non-null results calls hideLoading. A success with null results does nothing more, and a failure
 * is passed whole to onSuccess.
 */
package app.ocr.handler;

import api.model.ReOtpResponse;
import app.onboarding.PaymentCallbackView;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class DetailResultHandler implements Consumer {
    public final /* synthetic */ OtpPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        OtpPresenter otpPresenter = this.$tmp0;
        ReOtpResponse reOtpResponse = (ReOtpResponse) obj;
        Intrinsics.checkNotNullParameter(otpPresenter, "this$0");
        // This precedes the branch, so setLoading(false) happens for every outcome, including the
        // one that makes no further call.
        otpPresenter.screen.setLoading(false);
        if (reOtpResponse.isSuccess()) {
            if (reOtpResponse.getResults() != null) {
                otpPresenter.screen.hideLoading();
                return;
            }
            return;
        }
        PaymentCallbackView paymentCallbackView = otpPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(reOtpResponse,"it");
        paymentCallbackView.onSuccess(reOtpResponse);
    }

    public /* synthetic */ DetailResultHandler(OtpPresenter otpPresenter) {
        this.$tmp0 = otpPresenter;
    }
}
