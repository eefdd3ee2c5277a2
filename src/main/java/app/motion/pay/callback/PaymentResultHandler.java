/*
 * Handles a user data response from the presenter's stream. Loading is turned off in every case. A
 * successful response with results goes to the view's showResult, and a failed one has its message
 * shown as an error.
 */
package app.motion.pay.callback;

import app.model.BaseResponse;
import calroren.response.MPDataUserResponseModel;
import calroren.response.UserDataResponse;

import io.reactivex.functions.Consumer;

public final class PaymentResultHandler implements Consumer {
    public final CalroRenPresenter presenter;

    public PaymentResultHandler(CalroRenPresenter calroRenPresenter) {
        this.presenter = calroRenPresenter;
    }

    @Override
    public final void accept(Object obj) {
        CalroRenPresenter presenter = this.presenter;
        BaseResponse it = (UserDataResponse) obj;
        presenter.view.setLoading(false);
        if (it.isSuccess()) {
            MPDataUserResponseModel userDataModel = (MPDataUserResponseModel) it.getResults();
            // A success with null results only ends loading; nothing is shown.
            if (userDataModel != null) {
                presenter.view.showResult(userDataModel);
                return;
            }
            return;
        }
        // Reached only when isSuccess() is false.
        app.util2.AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
    }
}
