package app.torlevia.presenter;

import app.util2.AppUtilsKt;

public final class ActivationErrorConsumer implements p.c.p.e {
    private final TorleViaPresenterImpl presenter;

    public ActivationErrorConsumer(TorleViaPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        Throwable throwable = (Throwable) obj;
        // Hides the loader, then passes the throwable to the shared error handler.
        presenter.view.showLoading(false);
        AppUtilsKt.handleError$default(presenter.view, throwable, null, 2, null);
    }
}
