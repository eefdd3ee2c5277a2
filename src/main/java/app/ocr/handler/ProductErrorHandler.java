/*
 * Error callback for an OnboardingPresenter request. After null checks, the Throwable goes to the
 * screen's onBankError. PurchaseErrorHandler has the same body, so both failures look identical to
 * the screen.
 */
package app.ocr.handler;

import app.address.form.KpApiCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class ProductErrorHandler implements io.reactivex.functions.Consumer {

    public final OnboardingPresenter presenter;

    public ProductErrorHandler(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        kpApiCallbacks.onBankError(th);
    }
}
