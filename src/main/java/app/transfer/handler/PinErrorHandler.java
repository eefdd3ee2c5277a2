/*
 * Error callback for a BillerInquiryPresenterImpl request. After null checks on the presenter and
 * the error, the Throwable goes to BillPaymentCallback.onFailure. PinFailureHandler has the same
 * body, so either class produces the same result as the error consumer.
 */
package app.transfer.handler;

import app.billpayment.ui.BillPaymentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PinErrorHandler implements io.reactivex.functions.Consumer {

    public final BillerInquiryPresenterImpl view;

    public PinErrorHandler(BillerInquiryPresenterImpl billerInquiryPresenterImpl) {
        this.view = billerInquiryPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        BillerInquiryPresenterImpl billerInquiryPresenterImpl = this.view;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(billerInquiryPresenterImpl, "this$0");
        BillPaymentCallback billPaymentCallback = billerInquiryPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        billPaymentCallback.onFailure(th);
    }
}
