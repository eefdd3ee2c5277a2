package app.ocr.handler;

import app.address.form.KpApiCallbacks;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Passes any Throwable straight to the screen's onCityError. Loading state is not reset and
 * nothing else is done.
 */
public final class ErrorForwarderChatE implements e {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        j_2.f(onboardingPresenter, "this$0");
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        j_2.e(th,"it");
        kpApiCallbacks.onCityError(th);
    }

    public /* synthetic */ ErrorForwarderChatE(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
