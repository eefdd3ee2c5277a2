package app.ocr.handler;

import app.ekyc.taspen.otp.ReferralView;

import api.model.NikValidateResponse;
import api.model.OnboardingOccupationModel;

import d.z.c.j_2;

/**
 * Handles the NIK validation response. Success with a model goes to onCheckLoaded; failure goes to
 * onLinkLoaded.
 */
public final class VoucherHandler implements p.c.p.e {

    public final RegistrationViewPresenter presenter;

    public VoucherHandler(RegistrationViewPresenter registrationViewPresenter) {
        this.presenter = registrationViewPresenter;
    }

    @Override
    public final void f(Object obj) {
        RegistrationViewPresenter registrationViewPresenter = this.presenter;
        NikValidateResponse nikValidateResponse = (NikValidateResponse) obj;
        j_2.f(registrationViewPresenter, "this$0");
        if (nikValidateResponse.isSuccess()) {
            OnboardingOccupationModel onboardingOccupationModel = (OnboardingOccupationModel) nikValidateResponse.getResults();
            // A success with null results calls neither callback.
            if (onboardingOccupationModel != null) {
                registrationViewPresenter.view.onCheckLoaded(onboardingOccupationModel);
            }
        } else {
            ReferralView referralView = registrationViewPresenter.view;
            j_2.e(nikValidateResponse, "it");
            referralView.onLinkLoaded(nikValidateResponse);
        }
    }
}
