package app.installment2;

import d.z.c.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Error callback for the eligible-plan-list request. It uses the same RequestStatus tag as
 * InstallmentPlanListConsumer, so failures and errors reach the view under one key.
 */
public final class InstallmentPlanListErrorHandler implements p.c.p.e {
    public final KreditLimitPresenter presenter;

    public InstallmentPlanListErrorHandler(KreditLimitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        KreditLimitPresenter kreditLimitPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.f(kreditLimitPresenter, "this$0");
        ResponseListener responseListener = kreditLimitPresenter.view;
        Intrinsics.e(th, "it");
        responseListener.onError(th, RequestStatus.INSTALLMENT_ELIGABLE_PLAN_LIST);
    }
}
