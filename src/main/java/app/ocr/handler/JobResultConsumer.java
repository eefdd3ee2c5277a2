/*
 * Handles a profile-data response for the registration view presenter, keeping the personal-data
 * model that was given at construction. Success passes both the response and that model to
 * onAccountChecked; failure passes only the response to onNoticeLoaded.
 */
package app.ocr.handler;

import api.model.OnboardingPersonalDataModel;
import api.model.ProfileDataResponse;
import io.reactivex.functions.Consumer;

public final class JobResultConsumer implements Consumer {
    public final RegistrationViewPresenter owner;
    /**
     * Held only so it can be handed back to the view together with a successful response.
     */
    public final OnboardingPersonalDataModel item;

    public JobResultConsumer(RegistrationViewPresenter registrationViewPresenter, OnboardingPersonalDataModel onboardingPersonalDataModel) {
        this.owner = registrationViewPresenter;
        this.item = onboardingPersonalDataModel;
    }

    @Override
    public final void accept(Object obj) {
        ProfileDataResponse response = (ProfileDataResponse) obj;
        boolean success = response.isSuccess();
        if (success) {
            owner.view.onAccountChecked(response, item);
        } else {
            owner.view.onNoticeLoaded(response);
        }
    }
}
