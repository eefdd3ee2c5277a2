package app.payment;

import app.etb.callback.EtbResultListener;
import d.z.c.j_2;

/**
 * Error callback. It passes the pagination presenter's view and the throwable to t0 and changes
 * nothing else.
 */
public final class PaymentErrorHandler implements p.c.p.e {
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

    public PaymentErrorHandler(PaginationPresenter paginationPresenter) {
        this.owner = paginationPresenter;
    }
}
