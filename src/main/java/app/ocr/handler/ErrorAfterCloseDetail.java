package app.ocr.handler;

import app.onboarding.PaymentCallbackView;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Handles a stream error by first turning loading off, then reporting the Throwable through
 * onFailure.
 */
public final class ErrorAfterCloseDetail implements e {
    public final /* synthetic */ OtpPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OtpPresenter otpPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        j_2.f(otpPresenter, "this$0");
        // Runs before the error callback, so the screen is out of its loading state when onFailure
        // is called.
        otpPresenter.screen.setLoading(false);
        PaymentCallbackView paymentCallbackView = otpPresenter.screen;
        j_2.e(th,"it");
        paymentCallbackView.onFailure(th);
    }

    public /* synthetic */ ErrorAfterCloseDetail(OtpPresenter otpPresenter) {
        this.$tmp0 = otpPresenter;
    }
}
