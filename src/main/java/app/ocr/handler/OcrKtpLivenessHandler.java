/*
 * Takes an OnboardingBaseResponse for the OcrKtpData captured at construction. It first stores "0"
 * under "liveness_counter" through realmHelper. On success it then calls view.onDetailLoaded with
 * the data and the response, otherwise view.onDetailUpdated with the response.
 */
package app.ocr.handler;

import api.model.OcrKtpData;
import api.model.OnboardingBaseResponse;
import app.ekyc.taspen.otp.ReferralView;
import io.reactivex.functions.Consumer;
import app.util2.AppUtilsKt;

public final class OcrKtpLivenessHandler implements Consumer {
    public final RegistrationViewPresenter outer;
    public final OcrKtpData ocrKtpData;

    @Override
    public final void accept(Object obj) {
        RegistrationViewPresenter outer = this.outer;
        OcrKtpData ocrKtpData = this.ocrKtpData;
        OnboardingBaseResponse response = (OnboardingBaseResponse) obj;
        // the stored liveness counter starts over once the request has answered
        AppUtilsKt.saveHelperValue(outer.realmHelper, "liveness_counter", "0");
        // The reset runs before this check, so failed responses clear the counter too.
        boolean success = response.getSuccess();
        ReferralView view = outer.view;
        if (success) {
            view.onDetailLoaded(ocrKtpData, response);
        } else {
            view.onDetailUpdated(response);
        }
    }

    public OcrKtpLivenessHandler(RegistrationViewPresenter outer, OcrKtpData ocrKtpData) {
        this.outer = outer;
        this.ocrKtpData = ocrKtpData;
    }
}
