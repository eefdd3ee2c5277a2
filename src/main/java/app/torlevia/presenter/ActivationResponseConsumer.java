/*
 * Handles the OTP validation reply for the presenter. After hiding the loading indicator, it
 * either passes the result's session key to the view's success callback or maps the server's error
 * code to a request status for the view.
 */
package app.torlevia.presenter;

import app.creditcard.CcValidationOtpResponse;
import app.creditcard.CCValidationOTPResult;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

public final class ActivationResponseConsumer implements io.reactivex.functions.Consumer {
    private final TorleViaPresenterImpl presenter;

    public ActivationResponseConsumer(TorleViaPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        BaseResponse response = (CcValidationOtpResponse) obj;
        presenter.view.showLoading(false);
        if (response.isSuccess()) {
            CCValidationOTPResult result = (CCValidationOTPResult) response.getData();
            // A successful reply with no data only hides the loading indicator; the view gets no
            // callback.
            if (result != null) {
                String message = result.getSessionKey(); // the reply (CcValidationOtpResponse) carries the new session key
                // A null key is passed on as an empty string, so the callback never receives null.
                presenter.view.onActivationSuccess(message == null ? "" : message);
            }
        } else {
            switch (response.getCode()) {
                case "M13":
                case "AS003":
                    presenter.view.onRequestFailed(response.getMessage(), RequestStatus.WRONG_DATA);
                    break;
                case "M105":
                    presenter.view.onRequestFailed(response.getMessage(), RequestStatus.WRONG_BIRTHDATE);
                    break;
                default:
                    AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
                    break;
            }
        }
    }
}
