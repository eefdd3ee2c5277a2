package app.payment;

import app.etb.callback.EtbResultListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback. It passes the pagination presenter's view and the throwable to t0 and changes
 * nothing else.
 */
public final class PaymentErrorHandler implements io.reactivex.functions.Consumer {
    public final PaginationPresenter owner;

    @Override
    public final void accept(Object o) {
        PaginationPresenter paginationPresenter = this.owner;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(paginationPresenter, "this$0");
        EtbResultListener etbResultListener = paginationPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        m.g.a.c.b.b.t0(etbResultListener, th, null, 2, null);
    }

    public PaymentErrorHandler(PaginationPresenter paginationPresenter) {
        this.owner = paginationPresenter;
    }
}
