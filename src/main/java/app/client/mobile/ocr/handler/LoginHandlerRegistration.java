/*
 * Handles an Onboarding01Response for registration, using the noHp, email and uuid values captured
 * at construction. On success with data, it first calls the view's onVerified and then stores the
 * OTP session and all three captured values through the presenter's realmHelper. On failure, it
 * passes the response to onCategoryLoaded. A success with null data does neither.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationPresenter;

import api.model.Onboarding01Response;
import api.model.OnboardingPersonalDataModel;
import app.transfer.TransferOption;
import app.onboarding.TransferView;
import app.util.AppUtils;
import io.reactivex.functions.Consumer;

public final class LoginHandlerRegistration implements Consumer {

    public final String noHp;

    public final String email;

    public final String uuid;

    public final RegistrationPresenter outer;

    public LoginHandlerRegistration(RegistrationPresenter presenter, String noHp, String email, String uuid) {
        outer = presenter;
        this.noHp = noHp;
        this.email = email;
        this.uuid = uuid;
    }

    @Override
    public final void accept(Object value) {
        RegistrationPresenter presenter = outer;
        String noHp = this.noHp;
        String email = this.email;
        String uuid = this.uuid;
        Onboarding01Response response = (Onboarding01Response) value;
        if (response.isSuccess()) {
            if (response.getData() != null) {
                TransferView view = presenter.view;
                // The view is notified before anything is stored, so if onVerified throws, none of
                // the entries below are created or saved.
                view.onVerified(noHp, email, (OnboardingPersonalDataModel) response.getData());
                OnboardingPersonalDataModel data = (OnboardingPersonalDataModel) response.getData();
                // The session string is read from the same data object that was just passed to the
                // view.
                String session = data.getOtpSession();
                TransferOption sessionEntry = new TransferOption("d54b", session);
                // Each registerAndCreate call takes the entry returned by the call before it,
                // starting from the session entry under key "d54b". The order here is session,
                // then nomorhp, then 6d24, then email.
                TransferOption phoneEntry = AppUtils.registerAndCreate(presenter.realmHelper, sessionEntry, "nomorhp", noHp);
                TransferOption uuidEntry = AppUtils.registerAndCreate(presenter.realmHelper, phoneEntry, "6d24", uuid);
                TransferOption emailEntry = AppUtils.registerAndCreate(presenter.realmHelper, uuidEntry, "email", email);
                // Only the last entry returned by the chain is passed to save directly; the
                // earlier entries reach realmHelper only through the registerAndCreate calls.
                presenter.realmHelper.save(emailEntry);
            }
        } else {
            TransferView view = presenter.view;
            view.onCategoryLoaded(response);
        }
    }
}
