/*
 * Handles an OnboardingCardDeliveryRequest result for the registration view. A successful response
 * with non-null RefCodeModel data goes to the view's onAccountLoaded. A failed response goes whole
 * to onReceiptLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationPresenter;

import api.model.OnboardingCardDeliveryRequest;
import api.model.RefCodeModel;
import app.onboarding.TransferView;
import io.reactivex.functions.Consumer;

public final class ResultHandlerRegistration implements Consumer {

    public final RegistrationPresenter outer;

    public ResultHandlerRegistration(RegistrationPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationPresenter presenter = outer;
        OnboardingCardDeliveryRequest response = (OnboardingCardDeliveryRequest) value;
        if (response.isSuccess()) {
            RefCodeModel data = response.getData();
            // A success with null data triggers no view callback, so the view is left unchanged.
            if (data != null) {
                presenter.view.onAccountLoaded(data);
            }
        } else {
            TransferView view = presenter.view;
            // The whole response is passed to the view, which has to read the failure details from
            // it.
            view.onReceiptLoaded(response);
        }
    }
}
