/*
 * Handles a ForgotPinOtpResponse. Loading is turned off, then a success reply calls showOtpSent on
 * the view and a failure shows the response message through showErrorMessage.
 */
package app.forgot.pin.callbacks;

import app.feature.forgot.ForgotPinOtpView;
import app.forgot.pin.request.ForgotPinOtpResponse;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ResetPinResultConsumer implements Consumer {
    public final ForgotPinOtpPresenterImpl presenter;

    public ResetPinResultConsumer(ForgotPinOtpPresenterImpl forgotPinOtpPresenterImpl) {
        this.presenter = forgotPinOtpPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPinOtpPresenterImpl presenter = this.presenter;
        BaseResponse response = (ForgotPinOtpResponse) obj;
        presenter.view.showLoading(false);
        // Only the success flag is read. The response data is ignored, so a success reply with
        // empty data still leads to showOtpSent.
        boolean success = response.isSuccess();
        ForgotPinOtpView view = presenter.view;
        if (success) {
            view.showOtpSent();
        } else {
            AppUtilsKt.showErrorMessage(view, response.getMessage());
        }
    }
}
