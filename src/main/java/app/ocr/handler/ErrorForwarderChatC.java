/*
 * Forwards each Throwable it receives to the onboarding presenter's screen through
 * onProvinceError, without changing loading state.
 */
package app.ocr.handler;

import app.address.form.KpApiCallbacks;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorForwarderChatC implements Consumer {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        // A null throwable is rejected here, so the screen's onProvinceError never sees null from
        // this handler.
        Intrinsics.checkNotNullExpressionValue(th,"it");
        kpApiCallbacks.onProvinceError(th);
    }

    public /* synthetic */ ErrorForwarderChatC(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
