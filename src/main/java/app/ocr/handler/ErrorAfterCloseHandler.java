package app.ocr.handler;

import app.onboarding.PaymentCallbackView;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Handles a stream error by first turning loading off, then reporting the Throwable through
 * onError.
 */
public final class ErrorAfterCloseHandler implements e {
    public final /* synthetic */ OtpPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OtpPresenter otpPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        j_2.f(otpPresenter, "this$0");
        // Runs before the error callback, so the screen is out of its loading state when onError
        // is called.
        otpPresenter.screen.setLoading(false);
        PaymentCallbackView paymentCallbackView = otpPresenter.screen;
        j_2.e(th,"it");
        paymentCallbackView.onError(th);
    }

    public /* synthetic */ ErrorAfterCloseHandler(OtpPresenter otpPresenter) {
        this.$tmp0 = otpPresenter;
    }
}
