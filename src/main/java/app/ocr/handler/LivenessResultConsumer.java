/*
 * Routes a liveness-verification response to the onboarding view: onVerifyLivenessSuccess when
 * isSuccess is true, otherwise onVerifyLivenessFailed, and each receives the same response object.
 */
package app.ocr.handler;

import api.model.KPBaseResponse;
import io.reactivex.functions.Consumer;

public final class LivenessResultConsumer implements Consumer {
    public final OnboardingPresenter owner;

    public LivenessResultConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        KPBaseResponse response = (KPBaseResponse) obj;
        boolean success = response.isSuccess();
        if (success) {
            owner.view.onVerifyLivenessSuccess(response);
        } else {
            owner.view.onVerifyLivenessFailed(response);
        }
    }
}
