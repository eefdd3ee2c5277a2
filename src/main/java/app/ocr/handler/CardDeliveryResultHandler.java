package app.ocr.handler;

import api.model.KPBaseResponse;
import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

/**
 * Success callback of the card delivery address; the response reaches the screen whole, onPhotoLoaded on success and
 * onDocumentUploaded otherwise.
 */
public final class CardDeliveryResultHandler implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        KPBaseResponse response = (KPBaseResponse) obj;
        KpApiCallbacks screen = outer.screen;
        if (response.isSuccess()) {
            screen.onPhotoLoaded(response);
        } else {
            screen.onDocumentUploaded(response);
        }
    }

    public CardDeliveryResultHandler(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
