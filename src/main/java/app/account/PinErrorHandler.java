package app.account;

import app.qris.scanner.listeners.QrScanView;
import d.z.c.j_2;

/**
 * Error callback. It calls showLoading first, then passes the view and the throwable to t0.
 */
public final class PinErrorHandler implements p.c.p.e {
    public final RequestPresenter owner;

    @Override
    public final void f(Object o) {
        RequestPresenter requestPresenter = this.owner;
        Throwable it = (Throwable) o;
        j_2.f(requestPresenter, "this$0");
        requestPresenter.view.showLoading();
        QrScanView qrScanView = requestPresenter.view;
        j_2.e(it, "it");
        m.g.a.c.b.b.t0(qrScanView, it, null, 2, null);
    }

    public PinErrorHandler(RequestPresenter requestPresenter) {
        this.owner = requestPresenter;
    }
}
