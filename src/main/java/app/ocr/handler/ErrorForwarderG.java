/*
 * Casts the emitted value to Throwable and forwards it to onAddressError on the
 * OnboardingPresenter's screen. It keeps nothing but the presenter given to its constructor.
 */
package app.ocr.handler;

import app.address.form.KpApiCallbacks;
import io.reactivex.functions.Consumer;

public final class ErrorForwarderG implements Consumer {
    public final OnboardingPresenter outer;

    @Override
    public final void accept(Object obj) {
        OnboardingPresenter outer = this.outer;
        Throwable error = (Throwable) obj;
        KpApiCallbacks screen = outer.screen;
        screen.onAddressError(error);
    }

    public ErrorForwarderG(OnboardingPresenter outer) {
        this.outer = outer;
    }
}
