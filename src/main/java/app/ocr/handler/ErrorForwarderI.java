/*
 * Casts the emitted value to Throwable and forwards it to onBankError on the OnboardingPresenter's
 * screen. It holds only the presenter reference set by its constructor.
 */
package app.ocr.handler;

import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

public final class ErrorForwarderI implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        Throwable error = (Throwable) obj;
        KpApiCallbacks screen = outer.screen;
        screen.onBankError(error);
    }

    public ErrorForwarderI(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
