/*
 * Handles the reply to the passcode check in the forgot-PIN flow. On success it asks the view to
 * send the OTP request. On failure it reads the response code to choose how the server message is
 * shown: with a specific status or as a plain error.
 */
package app.forgot.pin.callbacks;

import org.json.JSONException;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.forgot.pin.request.ForgotPinPasscodeResponse;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class SecondPinResultConsumer implements Consumer {
    public final ForgotPinPasscodePresenterImpl presenter;

    public SecondPinResultConsumer(ForgotPinPasscodePresenterImpl forgotPinPasscodePresenterImpl) {
        this.presenter = forgotPinPasscodePresenterImpl;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        ForgotPinPasscodePresenterImpl presenter = this.presenter;
        BaseResponse response = (ForgotPinPasscodeResponse) obj;
        presenter.view.showLoading(false);
        // A success reply goes straight to sendOtpRequest, and nothing from the response body is
        // read.
        if (response.isSuccess()) {
            presenter.view.sendOtpRequest();
        } else {
            String code = response.getCode();
            ResponseListener listener;
            String message;
            RequestStatus status;
            // Code "M82" is shown with RequestStatus.WRONG_PIN and "M83" with
            // RequestStatus.BLOCKED_ACCOUNT, so the view receives a status it can act on.
            // Intrinsics.areEqual is null-safe, so a null code matches neither.
            if (Intrinsics.areEqual(code, "M82")) {
                listener = presenter.view;
                message = response.getMessage();
                status = RequestStatus.WRONG_PIN;
            } else {
                boolean blocked = Intrinsics.areEqual(code, "M83");
                listener = presenter.view;
                message = response.getMessage();
                // Any other code, null included, gets a plain showErrorMessage without a status
                // and returns before the status call below.
                if (!blocked) {
                    AppUtilsKt.showErrorMessage(listener, message);
                    return;
                }
                status = RequestStatus.BLOCKED_ACCOUNT;
            }
            AppUtilsKt.showErrorMessage(listener, message, status);
        }
    }
}
