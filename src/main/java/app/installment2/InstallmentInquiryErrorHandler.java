/*
 * Error consumer for the installment inquiry stream. It forwards the throwable to onError on the
 * KreditInquiryPresenter view with RequestStatus.INSTALLMENT_INQUIRY, the same tag that
 * InstallmentInquiryConsumer uses for failed responses, so stream errors and failed responses
 * report the same request status.
 */
package app.installment2;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class InstallmentInquiryErrorHandler implements io.reactivex.functions.Consumer {
    public final KreditInquiryPresenter presenter;

    public InstallmentInquiryErrorHandler(KreditInquiryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        KreditInquiryPresenter kreditInquiryPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(kreditInquiryPresenter, "this$0");
        ResponseListener responseListener = kreditInquiryPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.INSTALLMENT_INQUIRY);
    }
}
