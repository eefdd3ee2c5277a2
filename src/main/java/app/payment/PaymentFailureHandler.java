package app.payment;

import app.etb.callback.EtbResultListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Failure callback. It passes the view and the throwable to showThrowableError, the same way as the other
 * pagination error callback.
 */
public final class PaymentFailureHandler implements io.reactivex.functions.Consumer {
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

    public PaymentFailureHandler(PaginationPresenter paginationPresenter) {
        this.owner = paginationPresenter;
    }
}
