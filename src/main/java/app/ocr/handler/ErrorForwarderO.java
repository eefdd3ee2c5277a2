/*
 * Error callback for the registration presenter. It casts the emitted value to Throwable and
 * passes it to view.onNetworkError whatever the kind of error.
 */
package app.ocr.handler;

import app.onboarding.TransferView;
import io.reactivex.functions.Consumer;

public final class ErrorForwarderO implements Consumer {
    public final RegistrationPresenter outer;

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter outer = this.outer;
        Throwable error = (Throwable) obj;
        TransferView view = outer.view;
        view.onNetworkError(error);
    }

    public ErrorForwarderO(RegistrationPresenter outer) {
        this.outer = outer;
    }
}
