/*
 * Result callback for an OnboardingPresenter registration request. On success with results, it
 * notifies the screen through onAddressSaved with the captured phone number and email. It then
 * stores the returned OTP session, the phone number and the uuid through the realm helper. On
 * failure, the whole StatusDataResponse goes to onEmploymentLoaded.
 */
package app.ocr.handler;

import app.address.form.KpApiCallbacks;
import app.transfer.TransferOption;

import api.model.KpPersonalDataModel;
import api.model.StatusDataResponse;

import kotlin.jvm.internal.Intrinsics;

public final class UserRegisterHandler implements io.reactivex.functions.Consumer {

    public final OnboardingPresenter presenter;
    /**
     * Phone, email and uuid are captured at construction so they can be combined with the later
     * response. Each is checked for null on every accept, before the response is examined.
     */
    public final String phoneNumber;
    public final String email;
    public final String uuid;

    public UserRegisterHandler(OnboardingPresenter onboardingPresenter, String phoneNumber, String email, String uuid) {
        this.presenter = onboardingPresenter;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.uuid = uuid;
    }

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        String phoneNumber = this.phoneNumber;
        String email = this.email;
        String uuid = this.uuid;
        StatusDataResponse statusDataResponse = (StatusDataResponse) obj;
        Intrinsics.checkNotNullParameter(onboardingPresenter, "this$0");
        Intrinsics.checkNotNullParameter(phoneNumber, "$noHp");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(uuid, "$uuid");
        if (statusDataResponse.isSuccess()) {
            // A successful response with null results returns without any callback or storage.
            if (statusDataResponse.getResults() == null) {
                return;
            }
            KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
            Object results = statusDataResponse.getResults();
            Intrinsics.checkNotNull(results);
            // The screen is notified before the values are saved, so code reacting to
            // onAddressSaved cannot rely on them being stored yet.
            kpApiCallbacks.onAddressSaved(phoneNumber, email, (KpPersonalDataModel) results);
            Object results2 = statusDataResponse.getResults();
            Intrinsics.checkNotNull(results2);
            String otpSession = ((KpPersonalDataModel) results2).getOtpSession();
            // Two chained registerAndCreate calls add the phone number and the uuid to the d54b
            // option that holds the OTP session, and one save stores the result.
            TransferOption phoneOption = app.util.AppUtils.registerAndCreate(onboardingPresenter.realmHelper, new TransferOption("d54b", otpSession), "nomorhp", phoneNumber);
            onboardingPresenter.realmHelper.save(app.util.AppUtils.registerAndCreate(onboardingPresenter.realmHelper, phoneOption, "6d24", uuid));
            return;
        }
        KpApiCallbacks kpApiCallbacks2 = onboardingPresenter.screen;
        Intrinsics.checkNotNullExpressionValue(statusDataResponse, "it");
        kpApiCallbacks2.onEmploymentLoaded(statusDataResponse);
    }
}
