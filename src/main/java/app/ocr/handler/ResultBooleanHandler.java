/*
 * Takes a KPBaseResponse for the onboarding presenter and makes exactly one screen call, each with
 * the whole response: onPhotoDeleted when isSuccess is true, onSignatureLoaded otherwise.
 */
package app.ocr.handler;

import api.model.KPBaseResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

public final class ResultBooleanHandler implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        KPBaseResponse response = (KPBaseResponse) obj;
        boolean success = response.isSuccess();
        KpApiCallbacks screen = outer.screen;
        if (success) {
            screen.onPhotoDeleted(response);
        } else {
            screen.onSignatureLoaded(response);
        }
    }

    public ResultBooleanHandler(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
