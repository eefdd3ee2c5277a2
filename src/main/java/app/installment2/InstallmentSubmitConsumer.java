package app.installment2;

import d.z.c.Intrinsics;

import app.installment.InstallmentHistoryResponse;
import app.installment.history.InstallmentHistoryView;

/**
 * Handles an InstallmentHistoryResponse for KreditSummaryPresenter's view.
 */
public final class InstallmentSubmitConsumer implements p.c.p.e {
    public final KreditSummaryPresenter presenter;

    public InstallmentSubmitConsumer(KreditSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        KreditSummaryPresenter kreditSummaryPresenter = this.presenter;
        InstallmentHistoryResponse installmentHistoryResponse = (InstallmentHistoryResponse) obj;
        Intrinsics.f(kreditSummaryPresenter, "this$0");
        // On failure the server message is dropped, and the view only gets showLoadingError.
        if (installmentHistoryResponse.isSuccess()) {
            InstallmentHistoryView installmentHistoryView = kreditSummaryPresenter.view;
            Intrinsics.e(installmentHistoryResponse, "it");
            installmentHistoryView.showInstallmentList(installmentHistoryResponse);
            return;
        }
        kreditSummaryPresenter.view.showLoadingError();
    }
}
