package app.ocr.handler;

import app.address.form.KpApiCallbacks;

import api.model.KpPersonalDataModel;
import api.model.ProfileDataResponse;

import d.z.c.j_2;

/**
 * Handles the profile submission response. On success the original item is handed back to
 * onLoanSubmitted together with the response. On failure onLoanLoaded gets only the response.
 */
public final class ItemPurchaseHandler implements p.c.p.e {

    public final OnboardingPresenter presenter;
    public final KpPersonalDataModel item;

    public ItemPurchaseHandler(OnboardingPresenter onboardingPresenter, KpPersonalDataModel kpPersonalDataModel) {
        this.presenter = onboardingPresenter;
        this.item = kpPersonalDataModel;
    }

    @Override
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        KpPersonalDataModel kpPersonalDataModel = this.item;
        ProfileDataResponse profileDataResponse = (ProfileDataResponse) obj;
        j_2.f(onboardingPresenter, "this$0");
        j_2.f(kpPersonalDataModel, "$item");
        if (profileDataResponse.isSuccess()) {
            KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
            j_2.e(profileDataResponse, "it");
            kpApiCallbacks.onLoanSubmitted(profileDataResponse, kpPersonalDataModel);
            return;
        }
        KpApiCallbacks kpApiCallbacks2 = onboardingPresenter.screen;
        j_2.e(profileDataResponse, "it");
        kpApiCallbacks2.onLoanLoaded(profileDataResponse);
    }
}
