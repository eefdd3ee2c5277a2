package app.ocr.handler;

import app.address.form.KpApiCallbacks;

import api.model.AddressModelList;
import api.model.OccupationModel;

import d.z.c.j_2;

/**
 * Passes the occupation model from a successful response to onCheckLoaded. A failed response goes
 * to onResidenceLoaded.
 */
public final class ProfileFetchHandler implements p.c.p.e {

    public final OnboardingPresenter presenter;

    public ProfileFetchHandler(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        AddressModelList addressModelList = (AddressModelList) obj;
        j_2.f(onboardingPresenter, "this$0");
        if (addressModelList.isSuccess()) {
            OccupationModel occupationModel = (OccupationModel) addressModelList.getResults();
            // A success with null results calls no callback.
            if (occupationModel != null) {
                onboardingPresenter.screen.onCheckLoaded(occupationModel);
            }
        } else {
            KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
            j_2.e(addressModelList, "it");
            kpApiCallbacks.onResidenceLoaded(addressModelList);
        }
    }
}
