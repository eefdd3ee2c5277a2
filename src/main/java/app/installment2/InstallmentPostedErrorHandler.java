package app.installment2;

import d.z.c.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Error callback for KreditDetailPresenter. It shares the INSTALLMENT_POSTED_TRANSACTION tag with
 * the failure path in InstallmentPostedTransactionConsumer.
 */
public final class InstallmentPostedErrorHandler implements p.c.p.e {
    public final KreditDetailPresenter presenter;

    public InstallmentPostedErrorHandler(KreditDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        KreditDetailPresenter kreditDetailPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.f(kreditDetailPresenter, "this$0");
        ResponseListener responseListener = kreditDetailPresenter.view;
        Intrinsics.e(th, "it");
        responseListener.onError(th, RequestStatus.INSTALLMENT_POSTED_TRANSACTION);
    }
}
