package app.installment2;

import d.z.c.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Error callback for the posted request. It shares the INSTALLMENT_POSTED_REQUEST tag with
 * InstallmentPostedRequestConsumer, so the view sees both under one key.
 */
public final class InstallmentPostedRequestErrorHandler implements p.c.p.e {
    public final MiniStatementPresenter presenter;

    public InstallmentPostedRequestErrorHandler(MiniStatementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        MiniStatementPresenter miniStatementPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.f(miniStatementPresenter, "this$0");
        ResponseListener responseListener = miniStatementPresenter.view;
        Intrinsics.e(th, "it");
        responseListener.onError(th, RequestStatus.INSTALLMENT_POSTED_REQUEST);
    }
}
