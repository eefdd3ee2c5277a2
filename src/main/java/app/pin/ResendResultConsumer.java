/*
 * Handles a Register02Response for the password presenter by checking its success flag. Success
 * calls the view's showLoading, and failure passes the server message to
 * AppUtilsKt.showErrorMessage. No options are stored on either branch.
 */
package app.pin;

import app.activation.callbacks.RegisterView;
import app.model.BaseResponse;
import app.register.Register02Response;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResendResultConsumer implements io.reactivex.functions.Consumer {
    public final PasswordPresenterImpl presenter;

    public ResendResultConsumer(PasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        PasswordPresenterImpl presenter = this.presenter;
        BaseResponse response = (Register02Response) result;

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // The flag is read once, and the view is fetched before branching, because both branches
        // use it.
        boolean success = response.isSuccess();
        RegisterView view = presenter.view;
        if (success) {
            view.showLoading();
        } else {
            AppUtilsKt.showErrorMessage(view, response.getMessage());
        }

    }
}
