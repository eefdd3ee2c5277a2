/*
 * Handles a TelephonyConfigRequest result for the onboarding screen. A successful response with a
 * non-null KPAddressModel goes to onAccountLoaded. A failure goes whole to onBranchLoaded.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.OnboardingPresenter;

import api.model.KPAddressModel;
import api.model.TelephonyConfigRequest;
import io.reactivex.functions.Consumer;

public final class ResultHandlerOnboardingAccount implements Consumer {

    public final OnboardingPresenter outer;

    public ResultHandlerOnboardingAccount(OnboardingPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        OnboardingPresenter presenter = outer;
        TelephonyConfigRequest response = (TelephonyConfigRequest) value;
        if (response.isSuccess()) {
            KPAddressModel address = response.getData();
            // A successful response with null data reaches neither callback, so the screen gets no
            // update for it.
            if (address != null) {
                presenter.screen.onAccountLoaded(address);
            }
        } else {
            // The entire response object is passed along, so the screen decides what to show from
            // it.
            presenter.screen.onBranchLoaded(response);
        }
    }
}
