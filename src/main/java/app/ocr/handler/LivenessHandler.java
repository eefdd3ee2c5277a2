/*
 * Result callback for a RegistrationPresenter request. The OnboardingBaseResponse's success flag
 * picks onTransactionSuccess or onStatusLoaded on the TransferView, and both methods receive the
 * full response.
 */
package app.ocr.handler;

import app.onboarding.TransferView;

import api.model.OnboardingBaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class LivenessHandler implements io.reactivex.functions.Consumer {

    public final RegistrationPresenter presenter;

    public LivenessHandler(RegistrationPresenter registrationPresenter) {
        this.presenter = registrationPresenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        RegistrationPresenter registrationPresenter = this.presenter;
        OnboardingBaseResponse onboardingBaseResponse = (OnboardingBaseResponse) obj;
        Intrinsics.checkNotNullParameter(registrationPresenter, "this$0");
        // The flag is read before the null check on the response, so a null response fails here on
        // the getter rather than at the check.
        boolean success = onboardingBaseResponse.getSuccess();
        TransferView transferView = registrationPresenter.view;
        Intrinsics.checkNotNullExpressionValue(onboardingBaseResponse, "it");
        if (success) {
            transferView.onTransactionSuccess(onboardingBaseResponse);
        } else {
            transferView.onStatusLoaded(onboardingBaseResponse);
        }
    }
}
