/*
 * Takes a DataItemList for the onboarding presenter. On success, a non-null KpConfirmationModel
 * goes to screen.onIncomeLoaded. On failure, the whole response goes to screen.onOtpLoaded.
 */
package app.ocr.handler;

import api.model.DataItemList;
import api.model.KpConfirmationModel;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

public final class ResultHandlerH implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        DataItemList response = (DataItemList) obj;
        if (response.isSuccess()) {
            KpConfirmationModel confirmation = response.getResults();
            // A successful response with null results triggers no screen callback at all.
            if (confirmation != null) {
                outer.screen.onIncomeLoaded(confirmation);
            }
        } else {
            KpApiCallbacks screen = outer.screen;
            screen.onOtpLoaded(response);
        }
    }

    public ResultHandlerH(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
