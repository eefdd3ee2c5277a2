/*
 * Takes a DataResponse for the onboarding presenter. On success, non-null KpFinanceModel results
 * go to screen.onAgreementLoaded. On failure, the whole response goes to screen.onBirthLoaded.
 */
package app.ocr.handler;

import api.model.DataResponse;
import api.model.KpFinanceModel;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

public final class BeanResultHandler implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        DataResponse response = (DataResponse) obj;
        if (response.isSuccess()) {
            KpFinanceModel finance = response.getResults();
            // A successful response without results is dropped, and neither screen callback runs.
            if (finance != null) {
                outer.screen.onAgreementLoaded(finance);
            }
        } else {
            KpApiCallbacks screen = outer.screen;
            screen.onBirthLoaded(response);
        }
    }

    public BeanResultHandler(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
