/*
 * Handles a Register03Response for the password presenter. It first saves the response's session
 * key as a TransferOption through the presenter's realmHelper. It then checks the success flag: on
 * success it calls the view's showErrorDialog, otherwise it passes the server message to
 * AppUtilsKt.showErrorMessage.
 */
package app.pin;

import app.activation.callbacks.RegisterView;
import app.model.BaseResponse;
import app.register.Register03Model;
import app.register.Register03Response;
import app.transfer.TransferOption;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationResultConsumer implements io.reactivex.functions.Consumer {
    public final PasswordPresenterImpl presenter;

    public ActivationResultConsumer(PasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        PasswordPresenterImpl presenter = this.presenter;
        BaseResponse response = (Register03Response) result;

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Register03Model results = (Register03Model) response.getResults();
        // The empty-string default means a null results object or a null session key still saves
        // an option instead of null.
        String session = "";

        if (results != null) {
            String sessionKey = results.getSessionKey();
            if (sessionKey != null) {
                session = sessionKey;
            }
        }

        // The option is saved before the success check, so it is written whether or not the
        // response succeeded.
        TransferOption option = new TransferOption("363a", session);
        presenter.realmHelper.saveOption(option);
        boolean success = response.isSuccess();
        RegisterView view = presenter.view;
        if (success) {
            view.showErrorDialog();
        } else {
            AppUtilsKt.showErrorMessage(view, response.getMessage());
        }

    }

}
