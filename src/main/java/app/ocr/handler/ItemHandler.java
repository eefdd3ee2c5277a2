package app.ocr.handler;

import api.model.NeedVCallAgentModel;
import api.model.ResultDataResponse;
import app.address.form.KpApiCallbacks;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Routes a ResultDataResponse carrying a single NeedVCallAgentModel to the onboarding screen.
 */
public final class ItemHandler implements e {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        ResultDataResponse resultDataResponse = (ResultDataResponse) obj;
        j_2.f(onboardingPresenter, "this$0");
        if (resultDataResponse.isSuccess()) {
            // The cast fails with ClassCastException if results hold any other type.
            NeedVCallAgentModel needVCallAgentModel = (NeedVCallAgentModel) resultDataResponse.getResults();
            // A successful response with null results returns with no screen callback.
            if (needVCallAgentModel != null) {
                onboardingPresenter.screen.onFeeLoaded(needVCallAgentModel);
                return;
            }
            return;
        }
        // On failure the whole response goes to onStatusLoaded.
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        j_2.e(resultDataResponse,"it");
        kpApiCallbacks.onStatusLoaded(resultDataResponse);
    }

    public /* synthetic */ ItemHandler(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
