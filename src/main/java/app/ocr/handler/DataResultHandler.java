/*
 * Takes an OnboardingCardDeliveryRequest for the registration view presenter. Success with a
 * RefCodeModel calls view.onReferralCodeResult. Failure passes the whole response to
 * view.onOtpRequestSucceeded.
 */
package app.ocr.handler;

import api.model.OnboardingCardDeliveryRequest;
import api.model.RefCodeModel;
import app.ekyc.taspen.otp.ReferralView;
import io.reactivex.functions.Consumer;

public final class DataResultHandler implements Consumer {
    public final RegistrationViewPresenter outer;

    @Override
    public final void accept(Object obj) {
        RegistrationViewPresenter outer = this.outer;
        OnboardingCardDeliveryRequest response = (OnboardingCardDeliveryRequest) obj;
        if (response.isSuccess()) {
            RefCodeModel refCode = response.getResults();
            // When a success arrives with null results, no callback reaches the view for that
            // response.
            if (refCode != null) {
                outer.view.onReferralCodeResult(refCode);
            }
        } else {
            ReferralView view = outer.view;
            view.onOtpRequestSucceeded(response);
        }
    }

    public DataResultHandler(RegistrationViewPresenter outer) {
        this.outer = outer;
    }
}
