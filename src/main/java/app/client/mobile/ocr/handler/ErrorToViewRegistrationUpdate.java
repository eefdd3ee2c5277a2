/*
 * Sends a received error to the registration view's onUpdateError. The view is taken from the
 * presenter at the moment each error is handled.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewRegistrationUpdate implements Consumer {

    public final RegistrationPresenter outer;

    public ErrorToViewRegistrationUpdate(RegistrationPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationPresenter presenter = outer;
        // A value that is not a Throwable makes this cast throw a ClassCastException.
        presenter.view.onUpdateError((Throwable) value);
    }
}
