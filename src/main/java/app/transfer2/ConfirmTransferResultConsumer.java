package app.transfer2;

import app.creditcard.CCValidationOTPResult;
import app.creditcard.CcValidationOtpResponse;
import io.reactivex.functions.Consumer;

/**
 * On success the new session key from the OTP check goes to the view; otherwise the server message
 * is shown.
 */
public final class ConfirmTransferResultConsumer implements Consumer {
    public final TransferPresenter presenter;

    public ConfirmTransferResultConsumer(TransferPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(final Object o) {
        CcValidationOtpResponse response = (CcValidationOtpResponse) o;
        if (response.getSuccess()) {
            CCValidationOTPResult result = response.getResults();
            // A success without results makes no view call.
            if (result != null) {
                String sessionKey = result.getSessionKey();
                presenter.getView().showPasscodeMessage(sessionKey == null ? "" : sessionKey);
            }
        } else {
            presenter.getView().showErrorMessage(response.getMessage());
        }
    }
}
