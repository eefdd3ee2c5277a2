package app.ocr.handler;

import api.model.KPBaseResponse;
import org.json.JSONException;
import p.c.p.e;

public final class SubmitProfileConsumer implements e {
    public final OnboardingPresenter owner;

    public SubmitProfileConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void f(Object obj) throws JSONException {
        KPBaseResponse response = (KPBaseResponse) obj;
        boolean success = response.isSuccess();
        // Either way the whole response reaches the view; only isSuccess picks the success or
        // failure callback.
        if (success) {
            owner.view.onSubmitProfileSuccess(response);
        } else {
            owner.view.onSubmitProfileFailed(response);
        }
    }
}
