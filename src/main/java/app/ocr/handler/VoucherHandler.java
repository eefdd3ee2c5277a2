/*
 * Result callback for a RegistrationViewPresenter validation request. A successful
 * NikValidateResponse passes its OnboardingOccupationModel to the ReferralView's onCheckLoaded,
 * and an unsuccessful one passes the whole response to onLinkLoaded.
 */
package app.ocr.handler;

import app.ekyc.taspen.otp.ReferralView;

import api.model.NikValidateResponse;
import api.model.OnboardingOccupationModel;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherHandler implements io.reactivex.functions.Consumer {

    public final RegistrationViewPresenter presenter;

    public VoucherHandler(RegistrationViewPresenter registrationViewPresenter) {
        this.presenter = registrationViewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        RegistrationViewPresenter registrationViewPresenter = this.presenter;
        NikValidateResponse nikValidateResponse = (NikValidateResponse) obj;
        Intrinsics.checkNotNullParameter(registrationViewPresenter, "this$0");
        if (nikValidateResponse.isSuccess()) {
            OnboardingOccupationModel onboardingOccupationModel = nikValidateResponse.getResults();
            // A successful response with a null model reaches no view method.
            if (onboardingOccupationModel != null) {
                registrationViewPresenter.view.onCheckLoaded(onboardingOccupationModel);
            }
        } else {
            // The failure path hands over the full response rather than a message string, so the
            // view reads any details from it.
            ReferralView referralView = registrationViewPresenter.view;
            Intrinsics.checkNotNullExpressionValue(nikValidateResponse, "it");
            referralView.onLinkLoaded(nikValidateResponse);
        }
    }
}
