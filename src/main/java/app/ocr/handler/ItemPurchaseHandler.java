/*
 * Result callback for an OnboardingPresenter submission that carries a KpPersonalDataModel. A
 * successful ProfileDataResponse goes to onLoanSubmitted together with that model, and an
 * unsuccessful one goes to onLoanLoaded alone.
 */
package app.ocr.handler;

import app.address.form.KpApiCallbacks;

import api.model.KpPersonalDataModel;
import api.model.ProfileDataResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPurchaseHandler implements io.reactivex.functions.Consumer {

    public final OnboardingPresenter presenter;
    /**
     * Model captured when the handler is created, so it can be paired with a response that arrives
     * later. It is checked for null on every accept.
     */
    public final KpPersonalDataModel item;

    public ItemPurchaseHandler(OnboardingPresenter onboardingPresenter, KpPersonalDataModel kpPersonalDataModel) {
        this.presenter = onboardingPresenter;
        this.item = kpPersonalDataModel;
    }

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        KpPersonalDataModel kpPersonalDataModel = this.item;
        ProfileDataResponse profileDataResponse = (ProfileDataResponse) obj;
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        Intrinsics.checkNotNullParameter(kpPersonalDataModel, "$item");
        if (profileDataResponse.isSuccess()) {
            KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
            Intrinsics.checkNotNullExpressionValue(profileDataResponse, "it");
            kpApiCallbacks.onLoanSubmitted(profileDataResponse, kpPersonalDataModel);
            return;
        }
        // The failure path passes only the response, so the screen must read any error details
        // from the response itself.
        KpApiCallbacks kpApiCallbacks2 = onboardingPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(profileDataResponse, "it");
        kpApiCallbacks2.onLoanLoaded(profileDataResponse);
    }
}
