/*
 * Processes the passcode verification reply after hiding loading. A successful reply with data
 * calls the view's verified callback. A failed reply has its code mapped to a request status, or,
 * if the code is not recognised, its message is shown as a plain error.
 */
package app.torlevia.presenter;

import app.torlevia.model.ResultPasscodeCCResponse;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.util2.AppUtilsKt;

public final class PasscodeResponseConsumer implements io.reactivex.functions.Consumer {
    private final TorleViaPresenterImpl presenter;

    public PasscodeResponseConsumer(TorleViaPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        BaseResponse response = (ResultPasscodeCCResponse) obj;
        presenter.view.showLoading(false);
        if (response.isSuccess()) {
            // A success without data produces no callback; the view only has its loading hidden.
            if (response.getData() != null) {
                presenter.view.onPasscodeVerified();
            }
        } else {
            // Besides the codes the birth-date consumer handles, this adds M82 for a wrong
            // passcode and M83 for a blocked account. M13 and AS003 reach the same status through
            // separate cases.
            switch (response.getCode()) {
                case "M13":
                    presenter.view.onRequestFailed(response.getMessage(), RequestStatus.WRONG_DATA);
                    break;
                case "M82":
                    presenter.view.onRequestFailed(response.getMessage(), RequestStatus.WRONG_PASSCODE);
                    break;
                case "M83":
                    presenter.view.onRequestFailed(response.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
                    break;
                case "M105":
                    presenter.view.onRequestFailed(response.getMessage(), RequestStatus.WRONG_BIRTHDATE);
                    break;
                case "AS003":
                    presenter.view.onRequestFailed(response.getMessage(), RequestStatus.WRONG_DATA);
                    break;
                default:
                    AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
                    break;
            }
        }
    }
}
