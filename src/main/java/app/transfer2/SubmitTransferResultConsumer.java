package app.transfer2;

import app.creditcard.CCActivateOTPSession;
import app.creditcard.CcActivateResponse;
import app.creditcard.CcActivateValidationRequest;
import io.reactivex.functions.Consumer;

/**
 * On success the card data that was checked goes to the view together with the OTP session the
 * server opened for it; otherwise the server message is shown.
 */
public final class SubmitTransferResultConsumer implements Consumer {
    public final TransferPresenter presenter;
    public final CcActivateValidationRequest request;

    public SubmitTransferResultConsumer(TransferPresenter presenter, CcActivateValidationRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void accept(final Object o) {
        CcActivateResponse response = (CcActivateResponse) o;
        if (response.getSuccess()) {
            CCActivateOTPSession session = response.getResults();
            // A success without results makes no view call.
            if (session != null) {
                String otpSession = session.getOtpSession();
                presenter.getView().showCardInfo(request.getCardNumber(), request.getBirthDate(),
                        otpSession == null ? "" : otpSession, request.getExpireDate());
            }
        } else {
            presenter.getView().showErrorMessage(response.getMessage());
        }
    }
}
