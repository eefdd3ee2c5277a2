package app.ocr.handler;

import app.onboarding.TransferView;

import api.model.OnboardingBaseResponse;

import d.z.c.j_2;

/**
 * Routes the liveness response: success to onTransactionSuccess, failure to onStatusLoaded. Unlike
 * OcrKtpHandler, it leaves liveness_counter untouched.
 */
public final class LivenessHandler implements p.c.p.e {

    public final RegistrationPresenter presenter;

    public LivenessHandler(RegistrationPresenter registrationPresenter) {
        this.presenter = registrationPresenter;
    }

    @Override
    public final void f(Object obj) {
        RegistrationPresenter registrationPresenter = this.presenter;
        OnboardingBaseResponse onboardingBaseResponse = (OnboardingBaseResponse) obj;
        j_2.f(registrationPresenter, "this$0");
        boolean success = onboardingBaseResponse.getSuccess();
        TransferView transferView = registrationPresenter.view;
        j_2.e(onboardingBaseResponse, "it");
        if (success) {
            transferView.onTransactionSuccess(onboardingBaseResponse);
        } else {
            transferView.onStatusLoaded(onboardingBaseResponse);
        }
    }
}
