package app.ocr.handler;

import api.model.NikValidateResponse;
import api.model.OnboardingOccupationModel;
import app.onboarding.TransferView;
import io.reactivex.functions.Consumer;

/**
 * RxJava success callback; obj must be a NikValidateResponse or the cast throws.
 */
public final class OptionalValueHandler implements Consumer {
    public final RegistrationPresenter outer;

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter outer = this.outer;
        NikValidateResponse response = (NikValidateResponse) obj;
        if (response.isSuccess()) {
            OnboardingOccupationModel occupation = response.getResults();
            // A successful response without an occupation calls nothing; only failures reach
            // onLimitLoaded.
            if (occupation != null) {
                outer.view.onRateLoaded(occupation);
            }
        } else {
            TransferView view = outer.view;
            view.onLimitLoaded(response);
        }
    }

    public OptionalValueHandler(RegistrationPresenter outer) {
        this.outer = outer;
    }
}
