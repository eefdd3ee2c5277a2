/*
 * Handles a ForgotPinReOTPResponse for the OTP presenter. After loading is cleared, a successful
 * reply with data passes its OTP session value to the view's showError, and a failed reply shows
 * the server message.
 */
package app.forgot.pin.callbacks;

import app.forgot.pin.request.ForgotPinReOTPModel;
import app.forgot.pin.request.ForgotPinReOTPResponse;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ResetPinListConsumer implements Consumer {
    public final ForgotPinOtpPresenterImpl presenter;

    public ResetPinListConsumer(ForgotPinOtpPresenterImpl forgotPinOtpPresenterImpl) {
        this.presenter = forgotPinOtpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPinOtpPresenterImpl presenter = this.presenter;
        BaseResponse response = (ForgotPinReOTPResponse) obj;
        presenter.view.showLoading(false);
        if (response.isSuccess()) {
            ForgotPinReOTPModel model = (ForgotPinReOTPModel) response.getData();
            // A successful reply whose data is null makes no view call at all. The screen stays as
            // it was, except that loading is already off.
            if (model != null) {
                presenter.view.showError(model.getOtpSession());
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
