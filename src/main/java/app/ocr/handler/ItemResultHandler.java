/*
 * Takes a ProfileDataResponse together with the OnboardingPersonalDataModel captured at
 * construction. On success, view.onFeeLoaded gets both the response and that item. On failure,
 * view.onOptionLoaded gets the response alone.
 */
package app.ocr.handler;

import api.model.OnboardingPersonalDataModel;
import api.model.ProfileDataResponse;
import app.onboarding.TransferView;
import io.reactivex.functions.Consumer;

public final class ItemResultHandler implements Consumer {
    public final RegistrationPresenter outer;
    /**
     * Final and set only by the constructor, so each handler instance always reports against the
     * same personal-data model.
     */
    public final OnboardingPersonalDataModel item;

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter outer = this.outer;
        OnboardingPersonalDataModel item = this.item;
        ProfileDataResponse response = (ProfileDataResponse) obj;
        boolean success = response.isSuccess();
        TransferView view = outer.view;
        if (success) {
            view.onFeeLoaded(response, item);
        } else {
            view.onOptionLoaded(response);
        }
    }

    public ItemResultHandler(RegistrationPresenter outer, OnboardingPersonalDataModel item) {
        this.outer = outer;
        this.item = item;
    }
}
