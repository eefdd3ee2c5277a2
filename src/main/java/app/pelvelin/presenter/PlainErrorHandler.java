package app.pelvelin.presenter;

public final class PlainErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(Throwable it) {
        // Unlike LoadingErrorHandler, this leaves the loading state untouched.
        m.g.a.c.b.b.t0(owner.view, it, null, 2, null);
    }

    public PlainErrorHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}
