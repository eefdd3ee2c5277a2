/*
 * Handles the birth-date validation reply. It hides loading and signals the view when a successful
 * reply carries data; otherwise it maps the error code to a request status.
 */
package app.torlevia.presenter;

import app.torlevia.model.ValidateActivationResponse;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

public final class BirthDateResponseConsumer implements io.reactivex.functions.Consumer {
    private final TorleViaPresenterImpl presenter;

    public BirthDateResponseConsumer(TorleViaPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        BaseResponse response = (ValidateActivationResponse) obj;
        presenter.view.showLoading(false);
        if (response.isSuccess()) {
            // Only the presence of data is checked; its content is never read.
            if (response.getData() != null) {
                presenter.view.onBirthDateValidated();
            }
        } else {
            // M13 and AS003 both yield WRONG_DATA, and M105 yields WRONG_BIRTHDATE. Any other code
            // is reported through the generic error-message helper with the server's text.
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
