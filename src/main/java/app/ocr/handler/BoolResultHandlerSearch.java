/*
 * Routes an OnboardingBaseResponse to the registration view presenter's view. A success calls
 * onDetailRefreshed and a failure calls onStatusLoaded, each with the whole response.
 */
package app.ocr.handler;

import api.model.OnboardingBaseResponse;
import app.ekyc.taspen.otp.ReferralView;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class BoolResultHandlerSearch implements Consumer {
    public final /* synthetic */ RegistrationViewPresenter $tmp0;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) throws Exception {
        RegistrationViewPresenter registrationViewPresenter = this.$tmp0;
        OnboardingBaseResponse onboardingBaseResponse = (OnboardingBaseResponse) obj;
        // The presenter comes from $tmp0, which the constructor sets once; if it is null, this
        // check throws before the response is read.
        Intrinsics.checkNotNullParameter(registrationViewPresenter, "this$0");
        if (onboardingBaseResponse.getSuccess()) {
            ReferralView referralView = registrationViewPresenter.view;
            Intrinsics.checkNotNullExpressionValue(onboardingBaseResponse,"it");
            referralView.onDetailRefreshed(onboardingBaseResponse);
            return;
        }
        ReferralView referralView2 = registrationViewPresenter.view;
        Intrinsics.checkNotNullExpressionValue(onboardingBaseResponse,"it");
        referralView2.onStatusLoaded(onboardingBaseResponse);
    }

    /**
     * Holds the presenter whose view receives every result, so one instance can serve any number
     * of emissions.
     */
    public /* synthetic */ BoolResultHandlerSearch(RegistrationViewPresenter registrationViewPresenter) {
        this.$tmp0 = registrationViewPresenter;
    }
}
