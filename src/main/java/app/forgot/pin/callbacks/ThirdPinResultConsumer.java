/*
 * Handles a ForgotPinPhoneResponse for the phone presenter. Loading is cleared, a successful
 * reply's ForgotPinInputPhoneModel is handed to showPhoneModel, and a failed reply's message goes
 * to showErrorMessage.
 */
package app.forgot.pin.callbacks;

import app.forgot.pin.request.ForgotPinInputPhoneModel;
import app.forgot.pin.request.ForgotPinPhoneResponse;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ThirdPinResultConsumer implements Consumer {
    public final ForgotPinPhonePresenterImpl presenter;

    public ThirdPinResultConsumer(ForgotPinPhonePresenterImpl forgotPinPhonePresenterImpl) {
        this.presenter = forgotPinPhonePresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        ForgotPinPhonePresenterImpl presenter = this.presenter;
        BaseResponse response = (ForgotPinPhoneResponse) obj;
        presenter.view.showLoading(false);
        if (response.isSuccess()) {
            ForgotPinInputPhoneModel model = (ForgotPinInputPhoneModel) response.getData();
            // When a success reply carries null data the view gets no call, so the screen keeps
            // its content and only the loading state changes.
            if (model != null) {
                presenter.view.showPhoneModel(model);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
