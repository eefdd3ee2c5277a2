package app.ocr.handler;

import api.model.OnboardingBaseResponse;
import app.ekyc.taspen.otp.ReferralView;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Routes an OnboardingBaseResponse to the referral view, choosing the callback only by getSuccess.
 */
public final class BoolResultHandlerSearch implements e {
    public final /* synthetic */ RegistrationViewPresenter $tmp0;

    @Override // p.c.p.e
    public final void f(Object obj) {
        RegistrationViewPresenter registrationViewPresenter = this.$tmp0;
        OnboardingBaseResponse onboardingBaseResponse = (OnboardingBaseResponse) obj;
        j_2.f(registrationViewPresenter, "this$0");
        // Both branches hand over the full response unchanged. No results field is read or
        // null-checked here.
        if (onboardingBaseResponse.getSuccess()) {
            ReferralView referralView = registrationViewPresenter.view;
            j_2.e(onboardingBaseResponse,"it");
            referralView.onDetailRefreshed(onboardingBaseResponse);
            return;
        }
        ReferralView referralView2 = registrationViewPresenter.view;
        j_2.e(onboardingBaseResponse,"it");
        referralView2.onStatusLoaded(onboardingBaseResponse);
    }

    public /* synthetic */ BoolResultHandlerSearch(RegistrationViewPresenter registrationViewPresenter) {
        this.$tmp0 = registrationViewPresenter;
    }
}
