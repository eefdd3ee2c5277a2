/*
 * Consumes an installment inquiry response for KreditInquiryPresenter's view. A successful
 * response goes whole to showPostedTransaction; otherwise only its message goes to onMessage,
 * tagged RequestStatus.INSTALLMENT_INQUIRY.
 */
package app.installment2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.installment.InstallmentInquiryResponse;
import app.installment.ui.InstallmentPostedView;

public final class InstallmentInquiryConsumer implements io.reactivex.functions.Consumer {
    public final KreditInquiryPresenter presenter;

    public InstallmentInquiryConsumer(KreditInquiryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        KreditInquiryPresenter kreditInquiryPresenter = this.presenter;
        InstallmentInquiryResponse installmentInquiryResponse = (InstallmentInquiryResponse) obj;
        Intrinsics.checkNotNullParameter(kreditInquiryPresenter, "this$0");
        if (installmentInquiryResponse.isSuccess()) {
            InstallmentPostedView installmentPostedView = kreditInquiryPresenter.view;
            // isSuccess above would already have thrown on a null response; this check guards only
            // the object passed to the view.
            Intrinsics.checkNotNullExpressionValue(installmentInquiryResponse, "it");
            installmentPostedView.showPostedTransaction(installmentInquiryResponse);
            return;
        }
        kreditInquiryPresenter.view.onMessage(installmentInquiryResponse.getMessage(), RequestStatus.INSTALLMENT_INQUIRY);
    }
}
