package app.installment2;

import d.z.c.Intrinsics;

import app.feature.listener.RequestStatus;
import app.installment.InstallmentEligiblePlanListResponse;
import app.installment.ui.InstallmentDetailView;

/**
 * Routes the eligible-plan-list response for KreditLimitPresenter's view.
 */
public final class InstallmentPlanListConsumer implements p.c.p.e {
    public final KreditLimitPresenter presenter;

    public InstallmentPlanListConsumer(KreditLimitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        KreditLimitPresenter kreditLimitPresenter = this.presenter;
        InstallmentEligiblePlanListResponse installmentEligiblePlanListResponse = (InstallmentEligiblePlanListResponse) obj;
        Intrinsics.f(kreditLimitPresenter, "this$0");
        // On success the whole response goes to showInstallmentDetail. On failure only the server
        // message goes out, tagged INSTALLMENT_ELIGABLE_PLAN_LIST so the view can tell which
        // request failed.
        if (installmentEligiblePlanListResponse.isSuccess()) {
            InstallmentDetailView installmentDetailView = kreditLimitPresenter.view;
            Intrinsics.e(installmentEligiblePlanListResponse, "it");
            installmentDetailView.showInstallmentDetail(installmentEligiblePlanListResponse);
            return;
        }
        kreditLimitPresenter.view.onFailure(installmentEligiblePlanListResponse.getMessage(), RequestStatus.INSTALLMENT_ELIGABLE_PLAN_LIST);
    }
}
