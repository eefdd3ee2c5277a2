/*
 * Handles a registration response from the presenter's stream. Loading is turned off in every
 * case. A successful response with results is shown as the header, and a failed one has its
 * message shown as an error.
 */
package app.motion.pay.callback;

import app.model.BaseResponse;
import calroren.response.MPRegistrationResponseModel;
import calroren.response.RegistrationResponse;

import io.reactivex.functions.Consumer;

public final class DetailResultHandler implements Consumer {
    public final CalroRenPresenter presenter;

    public DetailResultHandler(CalroRenPresenter calroRenPresenter) {
        this.presenter = calroRenPresenter;
    }

    @Override
    public final void accept(Object obj) {
        CalroRenPresenter presenter = this.presenter;
        BaseResponse it = (RegistrationResponse) obj;
        presenter.view.setLoading(false);
        if (it.isSuccess()) {
            MPRegistrationResponseModel registrationModel = (MPRegistrationResponseModel) it.getResults();
            // A success with null results only ends the loading state; nothing is shown.
            if (registrationModel != null) {
                presenter.view.showHeader(registrationModel);
                return;
            }
            return;
        }
        // Reached only when isSuccess() is false.
        app.util2.AppUtilsKt.showErrorMessage(presenter.view, it.getMessage());
    }
}
