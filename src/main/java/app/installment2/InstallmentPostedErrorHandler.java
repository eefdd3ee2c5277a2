/*
 * Error consumer for the posted-transaction stream. It forwards the throwable to onError on the
 * KreditDetailPresenter view with RequestStatus.INSTALLMENT_POSTED_TRANSACTION, the same tag that
 * InstallmentPostedTransactionConsumer uses for failed responses, so both failure kinds report one
 * request status.
 */
package app.installment2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class InstallmentPostedErrorHandler implements io.reactivex.functions.Consumer {
    public final KreditDetailPresenter presenter;

    public InstallmentPostedErrorHandler(KreditDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        KreditDetailPresenter kreditDetailPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(kreditDetailPresenter, "this$0");
        ResponseListener responseListener = kreditDetailPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.INSTALLMENT_POSTED_TRANSACTION);
    }
}
