/*
 * Processes a Register01Response for the password presenter using the DeciderRequest that was
 * sent. Success saves the OTP session, phone number and UUID as TransferOption entries through
 * realmHelper, leaving navigator on the last one, then calls onRegisterSuccess. Failure is routed
 * by message code: M87 and M86 reach view.onMessage with WRONG_DATA and DELETED_ACCOUNT
 * respectively, and any other code goes to AppUtilsKt.showErrorMessage.
 */
package app.pin;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.model.BaseResponse;
import app.register.DeciderRequest;
import app.register.Register01Model;
import app.register.Register01Response;
import app.transfer.TransferOption;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ModelResultConsumer implements io.reactivex.functions.Consumer {
    public final PasswordPresenterImpl presenter;
    public final DeciderRequest model;

    public ModelResultConsumer(PasswordPresenterImpl presenter,
                               DeciderRequest model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        PasswordPresenterImpl presenter = this.presenter;
        DeciderRequest model = this.model;
        BaseResponse response = (Register01Response) result;

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        if (response.isSuccess()) {
            Register01Model results = (Register01Model) response.getResults();
            // The empty-string default keeps the saved option non-null when results or its OTP
            // session is absent.
            String session = "";

            if (results != null) {
                String otpSession = results.getOtpSession();

                if (otpSession != null) {
                    session = otpSession;
                }

            }

            // The three saves happen in a fixed order, session then phone then UUID, so navigator
            // ends on the 6d24 option.
            TransferOption option = new TransferOption("d54b", session);
            presenter.navigator = option;
            presenter.realmHelper.saveOption(option);
            TransferOption option2 = new TransferOption("nomorhp", model.getPhoneNumber());
            presenter.navigator = option2;
            presenter.realmHelper.saveOption(option2);
            TransferOption option3 = new TransferOption("6d24", model.getUuid());
            presenter.navigator = option3;
            presenter.realmHelper.saveOption(option3);
            presenter.view.onRegisterSuccess();
        } else {
            String messageCode = response.getMessageCode();
            ResponseListener view;
            String message;
            RequestStatus status;

            // Example: code M87 sets status WRONG_DATA and then falls through to the shared
            // onMessage call below.
            if (Intrinsics.areEqual(messageCode, "M87")) {
                view = presenter.view;
                message = response.getMessage();
                status = RequestStatus.WRONG_DATA;
            } else {
                boolean isM86 = Intrinsics.areEqual(messageCode, "M86");
                view = presenter.view;
                message = response.getMessage();
                // Any code other than M86 returns early here, so the shared onMessage call is
                // never reached with status unset.
                if (!isM86) {
                    AppUtilsKt.showErrorMessage(view, message);
                    return;
                }

                status = RequestStatus.DELETED_ACCOUNT;
            }

            view.onMessage(message, status);
        }


    }

}
