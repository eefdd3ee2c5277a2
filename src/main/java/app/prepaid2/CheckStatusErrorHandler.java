/*
 * Sends a throwable from the transaction presenter's check-status request to the view's onError
 * with PLN_CHECK_STATUS_REQUEST, the same status CheckStatusHandler uses for failed responses.
 */
package app.prepaid2;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class CheckStatusErrorHandler implements io.reactivex.functions.Consumer {
    public final TrxPresenter owner;

    @Override
    public final void accept(Object o) {
        TrxPresenter trxPresenter = this.owner;
        Throwable it = (Throwable) o;
        // Throws if the presenter passed to the constructor was null.
        Intrinsics.checkNotNullParameter(trxPresenter, "this$0");
        ResponseListener responseListener = trxPresenter.view;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        responseListener.onError(it, RequestStatus.PLN_CHECK_STATUS_REQUEST);
    }

    public CheckStatusErrorHandler(TrxPresenter trxPresenter) {
        this.owner = trxPresenter;
    }
}
