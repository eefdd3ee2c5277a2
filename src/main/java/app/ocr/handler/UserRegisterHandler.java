package app.ocr.handler;

import app.address.form.KpApiCallbacks;
import app.transfer.TransferOption;

import api.model.KpPersonalDataModel;
import api.model.StatusDataResponse;

import d.z.c.j_2;

/**
 * Handles the registration response. On success it tells the screen and stores the OTP session,
 * phone number and uuid. On failure it hands the response to onEmploymentLoaded.
 */
public final class UserRegisterHandler implements p.c.p.e {

    public final OnboardingPresenter presenter;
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
    public final void f(Object obj) {
        OnboardingPresenter onboardingPresenter = this.presenter;
        String phoneNumber = this.phoneNumber;
        String email = this.email;
        String uuid = this.uuid;
        StatusDataResponse statusDataResponse = (StatusDataResponse) obj;
        j_2.f(onboardingPresenter, "this$0");
        j_2.f(phoneNumber, "$noHp");
        j_2.f(email, "$email");
        j_2.f(uuid, "$uuid");
        if (statusDataResponse.isSuccess()) {
            // A success with null results returns early, so neither the callback nor any save
            // happens.
            if (statusDataResponse.getResults() == null) {
                return;
            }
            // The screen is notified before any of the values below are saved.
            KpApiCallbacks kpApiCallbacks = onboardingPresenter.screen;
            Object results = statusDataResponse.getResults();
            j_2.c(results);
            kpApiCallbacks.onAddressSaved(phoneNumber, email, (KpPersonalDataModel) results);
            Object results2 = statusDataResponse.getResults();
            j_2.c(results2);
            String otpSession = ((KpPersonalDataModel) results2).getOtpSession();
            // Keys written: d54b gets the OTP session, nomorhp the phone number and 6d24 the uuid.
            // LoginRetryHandler later reads 6d24 back for the version check.
            TransferOption phoneOption = m.b.a.a.a.l(onboardingPresenter.realmHelper, new TransferOption("d54b", otpSession), "nomorhp", phoneNumber);
            onboardingPresenter.realmHelper.save(m.b.a.a.a.l(onboardingPresenter.realmHelper, phoneOption, "6d24", uuid));
            return;
        }
        KpApiCallbacks kpApiCallbacks2 = onboardingPresenter.screen;
        j_2.e(statusDataResponse, "it");
        kpApiCallbacks2.onEmploymentLoaded(statusDataResponse);
    }
}
