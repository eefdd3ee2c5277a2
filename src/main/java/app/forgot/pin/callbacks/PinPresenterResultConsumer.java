/*
 * Success callback for the new-PIN request. It casts the emission to ForgotPinNewPinResponse and
 * stops the loading state, then either moves the view to its next screen or shows the server's
 * message.
 */
package app.forgot.pin.callbacks;

import app.feature.forgot.ForgotPasscodeView;
import app.forgot.pin.request.ForgotPinNewPinResponse;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class PinPresenterResultConsumer implements Consumer {
    public final ForgotPinNewPinPresenterImpl presenter;

    public PinPresenterResultConsumer(ForgotPinNewPinPresenterImpl forgotPinNewPinPresenterImpl) {
        this.presenter = forgotPinNewPinPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPinNewPinPresenterImpl presenter = this.presenter;
        BaseResponse response = (ForgotPinNewPinResponse) obj;
        presenter.view.showLoading(false);
        // Only isSuccess picks the branch and the response data is never read. On failure the
        // response's message is passed to showErrorMessage as it is.
        boolean success = response.isSuccess();
        ForgotPasscodeView view = presenter.view;
        if (success) {
            view.showNextScreen();
        } else {
            AppUtilsKt.showErrorMessage(view, response.getMessage());
        }
    }
}
