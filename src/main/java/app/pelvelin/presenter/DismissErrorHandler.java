package app.pelvelin.presenter;

public final class DismissErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final PelveLinPresenter owner;

    @Override
    public final void accept(Throwable it) {
        // Clears the loading state before the throwable is passed on.
        owner.view.setLoading(false);
        m.g.a.c.b.b.t0(owner.view, it, null, 2, null);
    }

    public DismissErrorHandler(PelveLinPresenter owner) {
        this.owner = owner;
    }
}
