package app.ocr.handler;

import api.model.ReOtpResponse;
import app.onboarding.PaymentCallbackView;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Turns loading off first, then reacts to a ReOtpResponse according to isSuccess.
 */
public final class DetailResultHandler implements e {
    public final /* synthetic */ OtpPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OtpPresenter otpPresenter = this.$tmp0;
        ReOtpResponse reOtpResponse = (ReOtpResponse) obj;
        j_2.f(otpPresenter, "this$0");
        otpPresenter.screen.setLoading(false);
        if (reOtpResponse.isSuccess()) {
            // On success only non-null results lead to hideLoading. Null results end the call with
            // loading merely set false.
            if (reOtpResponse.getResults() != null) {
                otpPresenter.screen.hideLoading();
                return;
            }
            return;
        }
        // On failure the full response is passed to onSuccess.
        PaymentCallbackView paymentCallbackView = otpPresenter.screen;
        j_2.e(reOtpResponse,"it");
        paymentCallbackView.onSuccess(reOtpResponse);
    }

    public /* synthetic */ DetailResultHandler(OtpPresenter otpPresenter) {
        this.$tmp0 = otpPresenter;
    }
}
