/*
 * Handles the personal-data fetch for the registration presenter. Success with data calls
 * onPersonalDataLoaded; failure passes only the response message, not the response itself, to
 * onPersonalDataFailed.
 */
package app.ocr.handler;

import api.model.KpPersonalDataRequest;
import api.model.OnboardingPersonalData;
import io.reactivex.functions.Consumer;

public final class PersonalDataConsumer implements Consumer {
    public final RegistrationPresenter owner;

    public PersonalDataConsumer(RegistrationPresenter registrationPresenter) {
        this.owner = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        KpPersonalDataRequest response = (KpPersonalDataRequest) obj;
        if (response.isSuccess()) {
            OnboardingPersonalData data = response.getData();
            // A successful response without data triggers neither callback.
            if (data != null) {
                owner.view.onPersonalDataLoaded(data);
            }
        } else {
            owner.view.onPersonalDataFailed(response.getMessage());
        }
    }
}
