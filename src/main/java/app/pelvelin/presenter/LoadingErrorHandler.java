/*
 * Error consumer that clears the loading state before showing the throwable through the shared
 * error display.
 */
package app.pelvelin.presenter;

public final class LoadingErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(Throwable it) {
        owner.view.setLoading(false);
        app.util2.AppUtilsKt.showThrowableError(owner.view, it);
    }

    public LoadingErrorHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}
