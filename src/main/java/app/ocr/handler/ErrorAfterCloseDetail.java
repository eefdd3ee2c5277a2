/*
 * Handles a Throwable for the OTP presenter by switching the screen's loading state off and then
 * passing the throwable to onFailure.
 */
package app.ocr.handler;

import app.onboarding.PaymentCallbackView;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorAfterCloseDetail implements Consumer {
    public final /* synthetic */ OtpPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        OtpPresenter otpPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(otpPresenter, "this$0");
        // Loading is cleared before onFailure, so the screen is no longer loading when that
        // callback runs.
        otpPresenter.screen.setLoading(false);
        PaymentCallbackView paymentCallbackView = otpPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(th,"it");
        paymentCallbackView.onFailure(th);
    }

    public /* synthetic */ ErrorAfterCloseDetail(OtpPresenter otpPresenter) {
        this.$tmp0 = otpPresenter;
    }
}
