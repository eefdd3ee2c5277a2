/*
 * Error callback for a BillerInquiryPresenterImpl request. After null checks, the Throwable
 * reaches BillPaymentCallback.onFailure unchanged, matching PinErrorHandler, so errors from both
 * subscriptions look alike to the view.
 */
package app.transfer.handler;

import app.billpayment.ui.BillPaymentCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PinFailureHandler implements io.reactivex.functions.Consumer {

    public final BillerInquiryPresenterImpl view;

    public PinFailureHandler(BillerInquiryPresenterImpl billerInquiryPresenterImpl) {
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
