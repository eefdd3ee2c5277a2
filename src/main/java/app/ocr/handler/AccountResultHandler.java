/*
 * Receives a ReOtpResponse. A successful response with results hides the view's progress indicator
 * and saves the OTP session through realmHelper. A failed response goes whole to
 * view.onResultLoaded.
 */
package app.ocr.handler;

import api.model.ReOtpModel;
import api.model.ReOtpResponse;
import app.transfer.TransferOption;
import app.onboarding.TransferView;
import io.reactivex.functions.Consumer;

public final class AccountResultHandler implements Consumer {
    public final RegistrationPresenter outer;

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter outer = this.outer;
        ReOtpResponse response = (ReOtpResponse) obj;
        if (response.isSuccess()) {
            // Success with null results does nothing, so the progress indicator stays visible.
            if (response.getResults() != null) {
                outer.view.hideProgress();
                Object results = response.getResults();
                String value = ((ReOtpModel) results).getOtpSession();
                // The session value is saved inside a TransferOption under the fixed key "d54b".
                TransferOption option = new TransferOption("d54b", value);
                outer.realmHelper.save(option);
            }
        } else {
            TransferView view = outer.view;
            view.onResultLoaded(response);
        }
    }

    public AccountResultHandler(RegistrationPresenter outer) {
        this.outer = outer;
    }
}
