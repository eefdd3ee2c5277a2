/*
 * Result callback for an OnboardingPresenter request that returns an AddressModelList. On success,
 * its OccupationModel result goes to onCheckLoaded. On failure, the whole response goes to
 * onResidenceLoaded.
 */
package app.ocr.handler;

import app.address.form.KpApiCallbacks;

import api.model.AddressModelList;
import api.model.OccupationModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFetchHandler implements io.reactivex.functions.Consumer {

    public final OnboardingPresenter presenter;

    public ProfileFetchHandler(OnboardingPresenter onboardingPresenter) {
        this.presenter = onboardingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        AddressModelList addressModelList = (AddressModelList) obj;
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        if (addressModelList.isSuccess()) {
            OccupationModel occupationModel = addressModelList.getResults();
            // A successful response with a null result calls neither onCheckLoaded nor
            // onResidenceLoaded.
            if (occupationModel != null) {
                onboardingPresenter.screen.onCheckLoaded(occupationModel);
            }
        } else {
            KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
            Intrinsics.checkNotNullExpressionValue(addressModelList, "it");
            kpApiCallbacks.onResidenceLoaded(addressModelList);
        }
    }
}
