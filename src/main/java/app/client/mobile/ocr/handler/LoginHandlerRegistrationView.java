package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationViewPresenter;
import api.model.Onboarding01Response;
import api.model.OnboardingPersonalDataModel;
import app.transfer.TransferOption;
import app.ekyc.taspen.otp.ReferralView;
import app.util.AppUtils;
import io.reactivex.functions.Consumer;

/**
 * Handles an Onboarding01Response for the registration view. On success with data, it opens OTP
 * verification with the captured noHp, email and the response data, then stores the OTP session,
 * noHp and uuid through the presenter's realmHelper. On failure, it shows the response in an error
 * dialog. A success with null data does nothing.
 */
public final class LoginHandlerRegistrationView implements Consumer {

    public final String noHp;

    public final String email;

    public final String uuid;

    public final RegistrationViewPresenter outer;

    public LoginHandlerRegistrationView(RegistrationViewPresenter presenter, String noHp, String email, String uuid) {
        outer = presenter;
        this.noHp = noHp;
        this.email = email;
        this.uuid = uuid;
    }

    @Override
    public final void accept(Object value) {
        RegistrationViewPresenter presenter = outer;
        String noHp = this.noHp;
        String email = this.email;
        String uuid = this.uuid;
        Onboarding01Response response = (Onboarding01Response) value;
        if (response.isSuccess()) {
            if (response.getData() != null) {
                ReferralView view = presenter.view;
                // The OTP screen is opened before anything is stored, so if this call throws, no
                // entries are created or saved.
                view.openOtpVerification(noHp, email, (OnboardingPersonalDataModel) response.getData());
                OnboardingPersonalDataModel data = (OnboardingPersonalDataModel) response.getData();
                String session = data.getOtpSession();
                // The session starts the chain under key "d54b". Each later registerAndCreate call
                // receives the entry returned by the previous step.
                TransferOption sessionEntry = new TransferOption("d54b", session);
                TransferOption phoneEntry = AppUtils.registerAndCreate(presenter.realmHelper, sessionEntry, "nomorhp", noHp);
                // The email is only given to openOtpVerification; just the session, nomorhp and
                // 6d24 entries are built here.
                TransferOption uuidEntry = AppUtils.registerAndCreate(presenter.realmHelper, phoneEntry, "6d24", uuid);
                // Only the final entry returned is handed to save; the earlier ones go through
                // registerAndCreate with the same realmHelper.
                presenter.realmHelper.save(uuidEntry);
            }
        } else {
            ReferralView view = presenter.view;
            view.showErrorDialog(response);
        }
    }
}
