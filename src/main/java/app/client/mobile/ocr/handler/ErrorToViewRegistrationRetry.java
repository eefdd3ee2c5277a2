/*
 * Forwards a received error to onRetryError on the registration presenter's view. The view field
 * is read again each time an error arrives.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewRegistrationRetry implements Consumer {

    public final RegistrationPresenter outer;

    public ErrorToViewRegistrationRetry(RegistrationPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationPresenter presenter = outer;
        // Any value that is not a Throwable fails this cast with a ClassCastException.
        presenter.view.onRetryError((Throwable) value);
    }
}
