package app.transfer.handler;

import app.billpayment.ui.BillPaymentCallback;

import d.z.c.j_2;

/**
 * Passes errors on the biller submit stream to onFailure unchanged. PinErrorHandler has exactly
 * the same body.
 */
public final class PinFailureHandler implements p.c.p.e {

    public final BillerInquiryPresenterImpl view;

    public PinFailureHandler(BillerInquiryPresenterImpl billerInquiryPresenterImpl) {
        this.view = billerInquiryPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        BillerInquiryPresenterImpl billerInquiryPresenterImpl = this.view;
        Throwable th = (Throwable) obj;
        j_2.f(billerInquiryPresenterImpl, "this$0");
        BillPaymentCallback billPaymentCallback = billerInquiryPresenterImpl.view;
        j_2.e(th, "it");
        billPaymentCallback.onFailure(th);
    }
}
