package app.ocr.handler;

import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

/**
 * RxJava error callback of the KTP check; the Throwable goes unchanged to the screen's
 * onUploadError.
 */
public final class KtpSaveErrorHandler implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        Throwable error = (Throwable) obj;
        KpApiCallbacks screen = outer.screen;
        screen.onUploadError(error);
    }

    public KtpSaveErrorHandler(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
