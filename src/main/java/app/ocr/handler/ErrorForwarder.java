/*
 * Error callback for the registration presenter. The emitted value is cast to Throwable and handed
 * to onBalanceError on the presenter's view, with no other work.
 */
package app.ocr.handler;

import app.onboarding.TransferView;
import io.reactivex.functions.Consumer;

public final class ErrorForwarder implements Consumer {
    public final RegistrationPresenter outer;

    @Override
    public final void accept(Object obj) {
        RegistrationPresenter outer = this.outer;
        Throwable error = (Throwable) obj;
        TransferView view = outer.view;
        view.onBalanceError(error);
    }

    public ErrorForwarder(RegistrationPresenter outer) {
        this.outer = outer;
    }
}
