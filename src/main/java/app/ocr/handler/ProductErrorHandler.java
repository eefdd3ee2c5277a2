package app.ocr.handler;

import app.address.form.KpApiCallbacks;

import d.z.c.j_2;

/**
 * Passes onboarding stream errors to onBankError. PurchaseErrorHandler has exactly the same body.
 */
public final class ProductErrorHandler implements p.c.p.e {

    public final OnboardingPresenter presenter;

    public ProductErrorHandler(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(onboardingPresenter, "this$0");
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        j_2.e(th, "it");
        kpApiCallbacks.onBankError(th);
    }
}
