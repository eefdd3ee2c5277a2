/*
 * Handles a ReOtpResponse for the registration view. On success with data, it ends the view's
 * loading state and then saves the new OTP session under key "d54b" through the presenter's
 * realmHelper. On failure, it passes the response to onHistoryLoaded. A success with null data
 * does nothing, so loading is not finished in that case.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationViewPresenter;
import api.model.ReOtpModel;
import api.model.ReOtpResponse;
import app.transfer.TransferOption;
import app.ekyc.taspen.otp.ReferralView;
import io.reactivex.functions.Consumer;

public final class ResultHandlerRegistrationView implements Consumer {

    public final RegistrationViewPresenter outer;

    public ResultHandlerRegistrationView(RegistrationViewPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationViewPresenter presenter = outer;
        ReOtpResponse response = (ReOtpResponse) value;
        if (response.isSuccess()) {
            if (response.getData() != null) {
                // Loading is finished before the session is saved, so if the save throws, the view
                // has already left its loading state.
                presenter.view.onLoadingFinished();
                ReOtpModel data = (ReOtpModel) response.getData();
                String session = data.getOtpSession();
                // The session is wrapped in a TransferOption with the same "d54b" key that the
                // login handlers use, and saved directly without a registerAndCreate chain.
                TransferOption sessionEntry = new TransferOption("d54b", session);
                presenter.realmHelper.save(sessionEntry);
            }
        } else {
            ReferralView view = presenter.view;
            view.onHistoryLoaded(response);
        }
    }
}
