package app.transfer.handler;

import app.billpayment.ui.BillPaymentCallback;

import d.z.c.j_2;

/**
 * Sends errors on the biller submit stream to onFailure. PinFailureHandler has exactly the same
 * body.
 */
public final class PinErrorHandler implements p.c.p.e {

    public final BillerInquiryPresenterImpl view;

    public PinErrorHandler(BillerInquiryPresenterImpl billerInquiryPresenterImpl) {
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
