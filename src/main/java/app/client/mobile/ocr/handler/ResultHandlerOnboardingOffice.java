/*
 * Handles a FinanceResponse for the onboarding screen. A successful response with non-null
 * KPEmergencyModel data goes to onOfficeLoaded. An unsuccessful response goes whole to
 * onPackageLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import api.model.FinanceResponse;
import api.model.KPEmergencyModel;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

public final class ResultHandlerOnboardingOffice implements Consumer {

    public final OnboardingPresenter outer;

    public ResultHandlerOnboardingOffice(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        FinanceResponse response = (FinanceResponse) value;
        if (response.isSuccess()) {
            KPEmergencyModel data = response.getData();
            // A success with null data is dropped silently, and neither screen method runs.
            if (data != null) {
                presenter.screen.onOfficeLoaded(data);
            }
        } else {
            KpApiCallbacks screen = presenter.screen;
            // The failure path receives the full response rather than just a message, so the
            // screen can inspect it.
            screen.onPackageLoaded(response);
        }
    }
}
