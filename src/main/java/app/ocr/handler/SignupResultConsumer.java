/*
 * Handles the signup result, which arrives as an OccupationModelList whose data is an
 * OnboardingConfirmationModel. Success with data calls onSignupSuccess, and failure passes the
 * response to onSignupFailed.
 */
package app.ocr.handler;

import api.model.OnboardingConfirmationModel;
import api.model.OccupationModelList;
import io.reactivex.functions.Consumer;

public final class SignupResultConsumer implements Consumer {
    public final RegistrationPresenter owner;

    public SignupResultConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        OccupationModelList response = (OccupationModelList) obj;
        if (response.isSuccess()) {
            OnboardingConfirmationModel data = response.getData();
            // Success without data calls neither view method.
            if (data != null) {
                owner.view.onSignupSuccess(data);
            }
        } else {
            owner.view.onSignupFailed(response);
        }
    }
}
