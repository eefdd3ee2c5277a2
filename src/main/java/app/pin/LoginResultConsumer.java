/*
 * Handles an ActivationOTPResponse for the PIN presenter. A successful response stores its session
 * key under option key 363a, makes that option presenter.navigator and calls the view's showError.
 * A failed response is shown through showMessage when its message code is M33, and through
 * AppUtilsKt.showErrorMessage for any other code.
 */
package app.pin;

import app.activation.callbacks.ActivationView;
import app.model.BaseResponse;
import app.register.ActivationOTPModel;
import app.register.ActivationOTPResponse;
import app.transfer.TransferOption;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultConsumer implements io.reactivex.functions.Consumer {
    public final PinPresenterImpl presenter;

    public LoginResultConsumer(PinPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        PinPresenterImpl presenter = this.presenter;
        BaseResponse response = (ActivationOTPResponse) result;

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        if (response.isSuccess()) {
            ActivationOTPModel results = (ActivationOTPModel) response.getResults();
            // An empty string replaces a missing results object or a null session key, so the
            // saved option is never null.
            String session = "";

            if (results != null) {
                String sessionKey = results.getSessionKey();

                if (sessionKey != null) {
                    session = sessionKey;
                }
            }

            TransferOption option = new TransferOption("363a", session);
            presenter.navigator = option;
            presenter.realmHelper.saveOption(option);
            ActivationView view = presenter.view;

            view.showError();
        } else {
            // Intrinsics.areEqual is null-safe, so a null message code takes the showErrorMessage
            // branch. For example, code M33 with message m leads to view.showMessage(m).
            boolean areEqual = Intrinsics.areEqual(response.getMessageCode(), "M33");
            ActivationView view2 = presenter.view;
            String message = response.getMessage();

            if (areEqual) {
                view2.showMessage(message);
            } else {
                AppUtilsKt.showErrorMessage(view2, message);
            }

        }
    }

}
