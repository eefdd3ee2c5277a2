/*
 * Consumes an installment history response for KreditSummaryPresenter's view. On success the whole
 * response goes to showInstallmentList; on failure showLoadingError is called, and unlike the
 * other installment consumers no message is forwarded to onMessage.
 */
package app.installment2;

import kotlin.jvm.internal.Intrinsics;

import app.installment.InstallmentHistoryResponse;
import app.installment.history.InstallmentHistoryView;

public final class InstallmentSubmitConsumer implements io.reactivex.functions.Consumer {
    public final KreditSummaryPresenter presenter;

    public InstallmentSubmitConsumer(KreditSummaryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        KreditSummaryPresenter kreditSummaryPresenter = this.presenter;
        InstallmentHistoryResponse installmentHistoryResponse = (InstallmentHistoryResponse) obj;
        Intrinsics.checkNotNullParameter(kreditSummaryPresenter, "this$0");
        if (installmentHistoryResponse.isSuccess()) {
            InstallmentHistoryView installmentHistoryView = kreditSummaryPresenter.view;
            Intrinsics.checkNotNullExpressionValue(installmentHistoryResponse, "it");
            installmentHistoryView.showInstallmentList(installmentHistoryResponse);
            return;
        }
        // The failed response's message is dropped, so the view gets no detail about why loading
        // failed.
        kreditSummaryPresenter.view.showLoadingError();
    }
}
