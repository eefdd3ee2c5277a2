/*
 * Consumes an ActivationPasscodeResponse for the PIN presenter, together with the
 * ActivationPasscodeRequest that produced it. On success it saves three TransferOption entries
 * through realmHelper and then asks the view for the OTP screen: the OTP session from the
 * response, and the phone number and UUID from the request. On failure it saves nothing and shows
 * the server message.
 */
package app.pin;

import app.model.BaseResponse;
import app.register.ActivationPasscodeModel;
import app.register.ActivationPasscodeRequest;
import app.register.ActivationPasscodeResponse;
import app.transfer.TransferOption;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DataResultConsumer implements io.reactivex.functions.Consumer {
    public final PinPresenterImpl presenter;
    public final ActivationPasscodeRequest model;

    public DataResultConsumer(PinPresenterImpl presenter,
                              ActivationPasscodeRequest model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public final void accept(Object result) {
        PinPresenterImpl presenter = this.presenter;
        ActivationPasscodeRequest model = this.model;
        BaseResponse response = (ActivationPasscodeResponse) result;

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(model, "$model");
        if (response.isSuccess()) {
            ActivationPasscodeModel results = (ActivationPasscodeModel) response.getResults();
            // Falls back to an empty string when either the results object or its OTP session is
            // null.
            String session = "";

            if (results != null) {
                String otpSession = results.getOtpSession();

                if (otpSession != null) {
                    session = otpSession;
                }

            }

            // Each option is assigned to presenter.navigator before it is saved. After this block,
            // navigator holds the last one, the UUID option under key 6d24.
            TransferOption option = new TransferOption("d54b", session);
            presenter.navigator = option;
            presenter.realmHelper.saveOption(option);
            TransferOption option2 = new TransferOption("nomorhp", model.getPhoneNumber());
            presenter.navigator = option2;
            presenter.realmHelper.saveOption(option2);
            TransferOption option3 = new TransferOption("6d24", model.getUuid());
            presenter.navigator = option3;
            presenter.realmHelper.saveOption(option3);
            // The view switches only after all three options have been saved.
            presenter.view.showOtpScreen();
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
