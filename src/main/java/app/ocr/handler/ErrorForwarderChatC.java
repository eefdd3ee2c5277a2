package app.ocr.handler;

import app.address.form.KpApiCallbacks;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Passes any Throwable straight to the screen's onProvinceError. Loading state is not reset and
 * nothing else is done.
 */
public final class ErrorForwarderChatC implements e {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        j_2.f(onboardingPresenter, "this$0");
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        j_2.e(th,"it");
        kpApiCallbacks.onProvinceError(th);
    }

    public /* synthetic */ ErrorForwarderChatC(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
