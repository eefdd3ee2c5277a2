package app.installment2;

import d.z.c.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Error callback for the inquiry request. Its INSTALLMENT_INQUIRY tag matches the failure path in
 * InstallmentInquiryConsumer, so the view handles both under one key.
 */
public final class InstallmentInquiryErrorHandler implements p.c.p.e {
    public final KreditInquiryPresenter presenter;

    public InstallmentInquiryErrorHandler(KreditInquiryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        KreditInquiryPresenter kreditInquiryPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.f(kreditInquiryPresenter, "this$0");
        ResponseListener responseListener = kreditInquiryPresenter.view;
        Intrinsics.e(th, "it");
        responseListener.onError(th, RequestStatus.INSTALLMENT_INQUIRY);
    }
}
