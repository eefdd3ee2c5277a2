package app.ocr.handler;

import app.onboarding.StatementListView;
import io.reactivex.functions.Consumer;
import app.util2.AppUtilsKt;

/**
 * RxJava error callback; the presenter's view and the Throwable go to showThrowableError, nothing else happens
 * here.
 */
public final class ErrorLogHandler implements Consumer {
    public final RegistrationPresenterImpl outer;

    @Override
    public final void accept(Object obj) {
        RegistrationPresenterImpl outer = this.outer;
        Throwable error = (Throwable) obj;
        StatementListView view = outer.view;
        AppUtilsKt.showThrowableError(view, error);
    }

    public ErrorLogHandler(RegistrationPresenterImpl outer) {
        this.outer = outer;
    }
}
