/*
 * Takes an AlertResponse for the onboarding presenter. A successful response with a non-null
 * KpLoanModel goes to screen.onPaymentDetail. A failed response goes whole to
 * screen.onLimitLoaded.
 */
package app.ocr.handler;

import api.model.AlertResponse;
import api.model.KpLoanModel;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;
import org.json.JSONException;

public final class JsonResultHandler implements Consumer {
    public final OnboardingPresenter outer;

    /**
     * The throws clause lets a JSONException leave accept; RxJava's Consumer.accept permits
     * checked exceptions.
     */
    @Override
    public final void accept(Object obj) throws JSONException {
        OnboardingPresenter outer = this.outer;
        AlertResponse response = (AlertResponse) obj;
        if (response.isSuccess()) {
            KpLoanModel loan = response.getResults();
            if (loan != null) {
                outer.screen.onPaymentDetail(loan);
            }
        } else {
            KpApiCallbacks screen = outer.screen;
            screen.onLimitLoaded(response);
        }
    }

    public JsonResultHandler(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
