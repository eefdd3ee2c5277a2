/*
 * Handles an OnboardingBaseResponse for the OTP presenter. Loading is switched off first; then a
 * successful response goes to onTransactionDetail and an unsuccessful one to onTransactionUpdated,
 * each as the whole response.
 */
package app.ocr.handler;

import api.model.OnboardingBaseResponse;
import app.onboarding.PaymentCallbackView;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class BoolResultHandler implements Consumer {
    public final /* synthetic */ OtpPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        OtpPresenter otpPresenter = this.$tmp0;
        OnboardingBaseResponse onboardingBaseResponse = (OnboardingBaseResponse) obj;
        Intrinsics.checkNotNullParameter(otpPresenter, "this$0");
        // This runs before the branch, so both outcomes leave the screen out of its loading state
        // before their callback.
        otpPresenter.screen.setLoading(false);
        // A null emission fails here with a NullPointerException, after setLoading(false) has
        // already run.
        if (onboardingBaseResponse.getSuccess()) {
            PaymentCallbackView paymentCallbackView = otpPresenter.screen;
            Intrinsics.checkNotNullExpressionValue(onboardingBaseResponse,"it");
            paymentCallbackView.onTransactionDetail(onboardingBaseResponse);
            return;
        }
        PaymentCallbackView paymentCallbackView2 = otpPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(onboardingBaseResponse,"it");
        paymentCallbackView2.onTransactionUpdated(onboardingBaseResponse);
    }

    public /* synthetic */ BoolResultHandler(OtpPresenter otpPresenter) {
        this.$tmp0 = otpPresenter;
    }
}
