/*
 * Routes a ResultDataResponse for the onboarding presenter. A success with a non-null
 * NeedVCallAgentModel goes to onFeeLoaded, a failure passes the whole response to onStatusLoaded,
 * and a success with null results is dropped.
 */
package app.ocr.handler;

import api.model.NeedVCallAgentModel;
import api.model.ResultDataResponse;
import app.address.form.KpApiCallbacks;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ItemHandler implements Consumer {
    public final /* synthetic */ OnboardingPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        OnboardingPresenter onboardingPresenter = this.$tmp0;
        ResultDataResponse resultDataResponse = (ResultDataResponse) obj;
        // Throws if $tmp0 is null, before the response is read.
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        if (resultDataResponse.isSuccess()) {
            NeedVCallAgentModel needVCallAgentModel = resultDataResponse.getResults();
            // On success only the payload reaches the screen; the response object itself is not
            // passed.
            if (needVCallAgentModel != null) {
                onboardingPresenter.screen.onFeeLoaded(needVCallAgentModel);
                return;
            }
            return;
        }
        KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(resultDataResponse,"it");
        kpApiCallbacks.onStatusLoaded(resultDataResponse);
    }

    public /* synthetic */ ItemHandler(OnboardingPresenter onboardingPresenter) {
        this.$tmp0 = onboardingPresenter;
    }
}
