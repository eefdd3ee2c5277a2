/*
 * Handles an OTP resend response for the PIN presenter. The success flag is stored first, under
 * option key otpSuccess, whatever the outcome. Only a successful response then stores its OTP
 * session under d54b and resets GlobalPrefs appVersion. A failure shows the server message
 * instead.
 */
package app.pin;

import app.model.BaseResponse;
import app.register.ActivationOTPResendModel;
import app.register.ActivationOTPResendResponse;
import app.transfer.TransferOption;
import app.util2.AppUtilsKt;
import app.util3.GlobalPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class OtpResultConsumer implements io.reactivex.functions.Consumer {
    public final PinPresenterImpl presenter;

    public OtpResultConsumer(PinPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        PinPresenterImpl presenter = this.presenter;
        BaseResponse response = (ActivationOTPResendResponse) result;

        Intrinsics.checkNotNullParameter(presenter, "this$0");

        ActivationOTPResendModel results = (ActivationOTPResendModel) response.getResults();
        // String.valueOf turns the boolean into "true" or "false", which is what the otpSuccess
        // option holds.
        String success = String.valueOf(response.isSuccess());
        TransferOption option = new TransferOption("otpSuccess", success);
        presenter.navigator = option;
        presenter.realmHelper.saveOption(option);
        if (response.isSuccess()) {
            // Falls back to an empty string when results or its OTP session is null, so the d54b
            // option always has a value.
            String session = "";
            if (results != null) {
                String otpSession = results.getOtpSession();

                if (otpSession != null) {
                    session = otpSession;
                }

            }

            TransferOption option2 = new TransferOption("d54b", session);
            presenter.navigator = option2;
            presenter.realmHelper.saveOption(option2);
            // This runs only on the success branch, after the session option has been saved.
            GlobalPrefs.getInstance().appVersion = "";
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
