package app.installment2;

import d.z.c.Intrinsics;

import app.feature.listener.RequestStatus;
import app.installment.InstallmentInquiryResponse;
import app.installment.ui.InstallmentPostedView;

/**
 * Routes the installment inquiry response for KreditInquiryPresenter's view.
 */
public final class InstallmentInquiryConsumer implements p.c.p.e {
    public final KreditInquiryPresenter presenter;

    public InstallmentInquiryConsumer(KreditInquiryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        KreditInquiryPresenter kreditInquiryPresenter = this.presenter;
        InstallmentInquiryResponse installmentInquiryResponse = (InstallmentInquiryResponse) obj;
        Intrinsics.f(kreditInquiryPresenter, "this$0");
        // On success the whole response is shown as a posted transaction. On failure only the
        // message is sent, tagged INSTALLMENT_INQUIRY, the same tag its error handler uses.
        if (installmentInquiryResponse.isSuccess()) {
            InstallmentPostedView installmentPostedView = kreditInquiryPresenter.view;
            Intrinsics.e(installmentInquiryResponse, "it");
            installmentPostedView.showPostedTransaction(installmentInquiryResponse);
            return;
        }
        kreditInquiryPresenter.view.onFailure(installmentInquiryResponse.getMessage(), RequestStatus.INSTALLMENT_INQUIRY);
    }
}
