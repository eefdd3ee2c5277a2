package app.payment;

import app.etb.callback.EtbResultListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error callback. It passes the pagination presenter's view and the throwable to showThrowableError and changes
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
        app.util2.AppUtilsKt.showThrowableError(etbResultListener, th);
    }

    public PaymentErrorHandler(PaginationPresenter paginationPresenter) {
        this.owner = paginationPresenter;
    }
}
