/*
 * Reports a received error to the registration view presenter's view through onSubmitFailed. The
 * view is read from the presenter each time an error is handled.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationViewPresenter;
import io.reactivex.functions.Consumer;

public final class ErrorToViewRegistrationViewAlt implements Consumer {

    public final RegistrationViewPresenter outer;

    public ErrorToViewRegistrationViewAlt(RegistrationViewPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationViewPresenter presenter = outer;
        // Any value that is not a Throwable fails this cast with a ClassCastException.
        presenter.view.onSubmitFailed((Throwable) value);
    }
}
