/*
 * Consumes the eligible installment plan list for KreditLimitPresenter's view. A successful
 * response goes whole to showInstallmentDetail; a failed one passes only its message to onMessage
 * under RequestStatus.INSTALLMENT_ELIGABLE_PLAN_LIST.
 */
package app.installment2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.installment.InstallmentEligiblePlanListResponse;
import app.installment.ui.InstallmentDetailView;

public final class InstallmentPlanListConsumer implements io.reactivex.functions.Consumer {
    public final KreditLimitPresenter presenter;

    public InstallmentPlanListConsumer(KreditLimitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        KreditLimitPresenter kreditLimitPresenter = this.presenter;
        InstallmentEligiblePlanListResponse installmentEligiblePlanListResponse = (InstallmentEligiblePlanListResponse) obj;
        Intrinsics.checkNotNullParameter(kreditLimitPresenter, "this$0");
        // The plan list itself is not inspected here, so a successful response with no plans still
        // goes to showInstallmentDetail.
        if (installmentEligiblePlanListResponse.isSuccess()) {
            InstallmentDetailView installmentDetailView = kreditLimitPresenter.view;
            Intrinsics.checkNotNullExpressionValue(installmentEligiblePlanListResponse, "it");
            installmentDetailView.showInstallmentDetail(installmentEligiblePlanListResponse);
            // Returning here keeps the success path from also reaching onMessage below.
            return;
        }
        kreditLimitPresenter.view.onMessage(installmentEligiblePlanListResponse.getMessage(), RequestStatus.INSTALLMENT_ELIGABLE_PLAN_LIST);
    }
}
