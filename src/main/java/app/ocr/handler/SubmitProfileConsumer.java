/*
 * Routes a profile-submission response to the onboarding view: onSubmitProfileSuccess when
 * isSuccess is true, otherwise onSubmitProfileFailed, and each receives the same response.
 */
package app.ocr.handler;

import api.model.KPBaseResponse;
import org.json.JSONException;
import io.reactivex.functions.Consumer;

public final class SubmitProfileConsumer implements Consumer {
    public final OnboardingPresenter owner;

    public SubmitProfileConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    /**
     * The throws clause lets a checked JSONException escape accept, and RxJava then delivers it as
     * a stream error.
     */
    @Override
    public final void accept(Object obj) throws JSONException {
        KPBaseResponse response = (KPBaseResponse) obj;
        boolean success = response.isSuccess();
        if (success) {
            owner.view.onSubmitProfileSuccess(response);
        } else {
            owner.view.onSubmitProfileFailed(response);
        }
    }
}
