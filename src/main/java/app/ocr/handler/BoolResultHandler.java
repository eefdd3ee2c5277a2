package app.ocr.handler;

import api.model.OnboardingBaseResponse;
import app.onboarding.PaymentCallbackView;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Routes an OnboardingBaseResponse to the payment screen, choosing the callback by getSuccess.
 */
public final class BoolResultHandler implements e {
    public final /* synthetic */ OtpPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OtpPresenter otpPresenter = this.$tmp0;
        OnboardingBaseResponse onboardingBaseResponse = (OnboardingBaseResponse) obj;
        j_2.f(otpPresenter, "this$0");
        // Loading is turned off before either branch, so both callbacks run with loading already
        // off.
        otpPresenter.screen.setLoading(false);
        // Both branches pass the full response, and results are never null-checked here.
        if (onboardingBaseResponse.getSuccess()) {
            PaymentCallbackView paymentCallbackView = otpPresenter.screen;
            j_2.e(onboardingBaseResponse,"it");
            paymentCallbackView.onTransactionDetail(onboardingBaseResponse);
            return;
        }
        PaymentCallbackView paymentCallbackView2 = otpPresenter.screen;
        j_2.e(onboardingBaseResponse,"it");
        paymentCallbackView2.onTransactionUpdated(onboardingBaseResponse);
    }

    public /* synthetic */ BoolResultHandler(OtpPresenter otpPresenter) {
        this.$tmp0 = otpPresenter;
    }
}
