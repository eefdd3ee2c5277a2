/*
 * Routes a DeciderResponse for the password presenter using the DeciderRequest that was sent. On
 * success, page R hands the request to presenter.changePassword. Page A stores the response
 * session key and the request's card number, phone number and email as TransferOption entries,
 * then hides loading. Any other page does nothing, and a failed response shows its message.
 */
package app.pin;

import app.register.DeciderRequest;
import app.register.DeciderResponse;
import app.transfer.TransferOption;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateResultConsumer implements io.reactivex.functions.Consumer {
    public final PasswordPresenterImpl presenter;
    public final DeciderRequest model;

    public UpdateResultConsumer(PasswordPresenterImpl presenter,
                                DeciderRequest model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        PasswordPresenterImpl presenter = this.presenter;
        DeciderRequest model = this.model;
        DeciderResponse response = (DeciderResponse) result;

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        if (response.getSuccess()) {
            // getPage is compared with the null-safe areEqual, so a null or unknown page matches
            // neither branch and the call ends silently.
            if (Intrinsics.areEqual(response.getPage(), "R")) {
                presenter.changePassword(model);
            } else if (Intrinsics.areEqual(response.getPage(), "A")) {
                String session = response.getSessionKey();
                // The session key is taken from the response as returned, with no empty-string
                // default.
                TransferOption option = new TransferOption("363a", session);
                presenter.navigator = option;
                presenter.realmHelper.saveOption(option);
                TransferOption option2 = new TransferOption("nomorkartu", model.getCardNumber());
                presenter.navigator = option2;
                presenter.realmHelper.saveOption(option2);
                TransferOption option3 = new TransferOption("nomorhp", model.getPhoneNumber());
                presenter.navigator = option3;
                presenter.realmHelper.saveOption(option3);
                TransferOption option4 = new TransferOption("email", model.getEmail());
                presenter.navigator = option4;
                presenter.realmHelper.saveOption(option4);
                // After the four saves, navigator holds the email option, and only then is loading
                // hidden.
                presenter.view.hideLoading();
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
