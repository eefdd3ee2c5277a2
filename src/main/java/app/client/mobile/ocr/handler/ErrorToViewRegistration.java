/*
 * Reports a received error to the registration presenter's view through onBalanceError. The view
 * is read from the presenter on every call.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationPresenter;

import io.reactivex.functions.Consumer;

public final class ErrorToViewRegistration implements Consumer {

    public final RegistrationPresenter outer;

    public ErrorToViewRegistration(RegistrationPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationPresenter presenter = outer;
        // A value that is not a Throwable throws a ClassCastException at this cast.
        presenter.view.onBalanceError((Throwable) value);
    }
}
