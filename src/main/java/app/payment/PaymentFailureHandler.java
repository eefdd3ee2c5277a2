package app.payment;

import app.etb.callback.EtbResultListener;
import d.z.c.j_2;

/**
 * Failure callback. It passes the view and the throwable to t0, the same way as the other
 * pagination error callback.
 */
public final class PaymentFailureHandler implements p.c.p.e {
    public final PaginationPresenter owner;

    @Override
    public final void f(Object o) {
        PaginationPresenter paginationPresenter = this.owner;
        Throwable th = (Throwable) o;
        j_2.f(paginationPresenter, "this$0");
        EtbResultListener etbResultListener = paginationPresenter.view;
        j_2.e(th, "it");
        m.g.a.c.b.b.t0(etbResultListener, th, null, 2, null);
    }

    public PaymentFailureHandler(PaginationPresenter paginationPresenter) {
        this.owner = paginationPresenter;
    }
}
