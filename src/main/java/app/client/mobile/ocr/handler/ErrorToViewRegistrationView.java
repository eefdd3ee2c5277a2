/*
 * Passes a received error to onCallFailed on the registration view presenter's view. The view is
 * read from the presenter on every call.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationViewPresenter;
import io.reactivex.functions.Consumer;

public final class ErrorToViewRegistrationView implements Consumer {

    public final RegistrationViewPresenter outer;

    public ErrorToViewRegistrationView(RegistrationViewPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationViewPresenter presenter = outer;
        // Values that are not a Throwable throw a ClassCastException here.
        presenter.view.onCallFailed((Throwable) value);
    }
}
