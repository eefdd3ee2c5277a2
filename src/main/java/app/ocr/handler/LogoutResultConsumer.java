/*
 * Handles an ApiResponse2. On success with data it resets the screen, then reads the OTP session
 * from the data and saves it as a TransferOption under a fixed key. An unsuccessful response goes
 * to onPromoLoaded.
 */
package app.ocr.handler;

import api.model.ApiResponse2;
import api.model.ReOtpModel;
import app.transfer.TransferOption;
import io.reactivex.functions.Consumer;

public final class LogoutResultConsumer implements Consumer {
    public final OnboardingPresenter owner;

    public LogoutResultConsumer(OnboardingPresenter onboardingPresenter) {
        this.owner = onboardingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ApiResponse2 response = (ApiResponse2) obj;
        if (response.isSuccess()) {
            if (response.getData() != null) {
                owner.screen.onReset();
                Object data = response.getData();
                // The data must be a ReOtpModel; any other type throws ClassCastException here,
                // after onReset has already run.
                String reference = ((ReOtpModel) data).getOtpSession();
                TransferOption option = new TransferOption("d54b", reference);
                owner.realmHelper.save(option);
            }
        } else {
            owner.screen.onPromoLoaded(response);
        }
    }
}
