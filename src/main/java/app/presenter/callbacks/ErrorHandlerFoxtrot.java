package app.presenter.callbacks;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import d.z.c.j_2;
import p.c.p.e;

/**
 * Failure callback; the value must be a Throwable, else the cast throws.
 */
public final class ErrorHandlerFoxtrot implements e {
    public final QualeBexPresenter presenter;

    @Override  // p.c.p.e
    public final void f(Object value) {
        QualeBexPresenter presenter = this.presenter;
        Throwable error = (Throwable)value;
        j_2.f(presenter, "this$0");
        // Loading is hidden before the error is reported with NO_TYPE.
        presenter.view.hideLoading();
        ResponseListener view = presenter.view;
        j_2.e(error, "it");
        view.onError(error, RequestStatus.NO_TYPE);
    }

    public ErrorHandlerFoxtrot(QualeBexPresenter presenter) {
        this.presenter = presenter;
    }
}
