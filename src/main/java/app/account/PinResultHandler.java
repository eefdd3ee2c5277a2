package app.account;

import app.qris.model.QrisResponseWrapper;
import app.qris.scanner.listeners.QrScanView;
import d.z.c.j_2;

/**
 * showLoading runs first on both paths. A successful response then goes to showQrisResult;
 * otherwise its message goes to n0.
 */
public final class PinResultHandler implements p.c.p.e {
    public final RequestPresenter owner;

    @Override
    public final void f(Object o) {
        RequestPresenter requestPresenter = this.owner;
        QrisResponseWrapper it = (QrisResponseWrapper) o;
        j_2.f(requestPresenter, "this$0");
        requestPresenter.view.showLoading();
        if (it.isSuccess()) {
            QrScanView qrScanView = requestPresenter.view;
            j_2.e(it, "it");
            qrScanView.showQrisResult(it);
            return;
        }
        m.g.a.c.b.b.n0(requestPresenter.view, it.getMessage(), null, 2, null);
    }

    public PinResultHandler(RequestPresenter requestPresenter) {
        this.owner = requestPresenter;
    }
}
