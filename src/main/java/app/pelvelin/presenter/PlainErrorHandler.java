package app.pelvelin.presenter;

public final class PlainErrorHandler implements p.c.p.e<Throwable> {
    public final PelveLinPresenter owner;

    @Override
    public final void f(Throwable it) {
        // Unlike LoadingErrorHandler, this leaves the loading state untouched.
        m.g.a.c.b.b.t0(owner.view, it, null, 2, null);
    }

    public PlainErrorHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}
