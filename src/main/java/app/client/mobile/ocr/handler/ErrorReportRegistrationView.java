/*
 * Shows a registration error by passing the received Throwable, together with the presenter's
 * current view, to AppUtilsKt.showThrowableError.
 */
package app.client.mobile.ocr.handler;

import app.ocr.handler.RegistrationViewPresenter;
import app.util2.AppUtilsKt;
import io.reactivex.functions.Consumer;

public final class ErrorReportRegistrationView implements Consumer {

    public final RegistrationViewPresenter outer;

    public ErrorReportRegistrationView(RegistrationViewPresenter presenter) {
        outer = presenter;
    }

    @Override
    public final void accept(Object value) {
        RegistrationViewPresenter presenter = outer;
        // Any value that is not a Throwable fails this cast with a ClassCastException before
        // anything is shown.
        AppUtilsKt.showThrowableError(presenter.view, (Throwable) value);
    }
}
