/*
 * RxJava success consumer for the passcode presenter that takes a FingerLoginResponse, hides the
 * view's progress in both branches, and routes to the view by the response's success flag.
 */
package app.fingerprint.callback;

import app.fingerprint.ui.SecuritySettingsView;
import app.login.model.FingerLoginResponse;
import app.login.model.FingerLoginResponseModel;

import io.reactivex.functions.Consumer;

public final class SuccessResponseConsumer implements Consumer {
    public final PasscodePresenter presenter;

    public SuccessResponseConsumer(PasscodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        FingerLoginResponse response = (FingerLoginResponse) o;
        // When the flag is true only the nested data goes on, to showFailure, and nothing is shown
        // if it is null; when false the whole response goes to showSuccess.
        if (response.isSuccess()) {
            presenter.view.hideProgress();
            FingerLoginResponseModel data = response.getData();
            if (data != null) {
                presenter.view.showFailure(data);
            }
        } else {
            presenter.view.hideProgress();
            SecuritySettingsView view = presenter.view;
            view.showSuccess(response);
        }
    }
}
