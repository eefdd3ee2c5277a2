/*
 * Takes an OccupationModelList for the registration view presenter. On success, a non-null
 * OnboardingConfirmationModel goes to view.onPaymentLoaded. On failure, the whole response goes to
 * view.onStateLoaded.
 */
package app.ocr.handler;

import api.model.OccupationModelList;
import api.model.OnboardingConfirmationModel;
import app.ekyc.taspen.otp.ReferralView;
import io.reactivex.functions.Consumer;

public final class ResultOptionalHandler implements Consumer {
    public final RegistrationViewPresenter outer;

    @Override
    public final void accept(Object obj) {
        RegistrationViewPresenter outer = this.outer;
        OccupationModelList response = (OccupationModelList) obj;
        if (response.isSuccess()) {
            OnboardingConfirmationModel confirmation = response.getResults();
            // When a success arrives with null results, no callback reaches the view for that
            // response.
            if (confirmation != null) {
                outer.view.onPaymentLoaded(confirmation);
            }
        } else {
            ReferralView view = outer.view;
            view.onStateLoaded(response);
        }
    }

    public ResultOptionalHandler(RegistrationViewPresenter outer) {
        this.outer = outer;
    }
}
