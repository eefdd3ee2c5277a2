/*
 * Handles an OnboardingCardDeliveryRequest result for the onboarding screen. A successful response
 * with non-null RefCodeModel data goes to onCompanyLoaded. A failed response goes whole to
 * onSettingsLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import api.model.OnboardingCardDeliveryRequest;
import api.model.RefCodeModel;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

public final class ResultHandlerOnboarding implements Consumer {

    public final OnboardingPresenter outer;

    public ResultHandlerOnboarding(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        OnboardingCardDeliveryRequest response = (OnboardingCardDeliveryRequest) value;
        if (response.isSuccess()) {
            RefCodeModel data = response.getData();
            // A success with null data calls neither screen method, so the screen is never told
            // about that case.
            if (data != null) {
                presenter.screen.onCompanyLoaded(data);
            }
        } else {
            KpApiCallbacks screen = presenter.screen;
            // The whole response is passed on here, not just an error message, so the screen can
            // read the failure details from it.
            screen.onSettingsLoaded(response);
        }
    }
}
