/*
 * Error consumer for the installment posting request. It forwards the throwable to onError on the
 * MiniStatementPresenter view with RequestStatus.INSTALLMENT_POSTED_REQUEST, the tag that
 * InstallmentPostedRequestConsumer uses for failed responses.
 */
package app.installment2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class InstallmentPostedRequestErrorHandler implements io.reactivex.functions.Consumer {
    public final MiniStatementPresenter presenter;

    public InstallmentPostedRequestErrorHandler(MiniStatementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        MiniStatementPresenter miniStatementPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(miniStatementPresenter, "this$0");
        ResponseListener responseListener = miniStatementPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.INSTALLMENT_POSTED_REQUEST);
    }
}
