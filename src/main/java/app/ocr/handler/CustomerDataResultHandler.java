package app.ocr.handler;

import api.model.KPBaseResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

/**
 * Success callback of the image upload; the response reaches the screen whole, onProfileLoaded on success and
 * onSelfieLoaded otherwise.
 */
public final class CustomerDataResultHandler implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) throws Exception {
        OnboardingPresenter outer = this.outer;
        KPBaseResponse response = (KPBaseResponse) obj;
        KpApiCallbacks screen = outer.screen;
        if (response.isSuccess()) {
            screen.onProfileLoaded(response);
        } else {
            screen.onSelfieLoaded(response);
        }
    }

    public CustomerDataResultHandler(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
