/*
 * Shows a throwable through the shared error display and leaves the loading indicator untouched.
 */
package app.pelvelin.presenter;

public final class PlainErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(Throwable it) {
        app.util2.AppUtilsKt.showThrowableError(owner.view, it);
    }

    public PlainErrorHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}
