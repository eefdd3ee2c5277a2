/*
 * Result callback for a biller payment submit. A successful BillerPaymentSubmitResponse goes to
 * onSuccess, and every failure goes to onDetail as NO_TYPE regardless of its message code.
 */
package app.transfer.handler;

import app.billpayment.ui.BillPaymentCallback;
import app.biller.model.BillerPaymentSubmitResponse;
import app.feature.listener.RequestStatus;

import kotlin.jvm.internal.Intrinsics;

public final class PinStatusHandler implements io.reactivex.functions.Consumer {

    public final BillerInquiryPresenterImpl view;

    public PinStatusHandler(BillerInquiryPresenterImpl billerInquiryPresenterImpl) {
        this.view = billerInquiryPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        BillerInquiryPresenterImpl billerInquiryPresenterImpl = this.view;
        BillerPaymentSubmitResponse billerPaymentSubmitResponse = (BillerPaymentSubmitResponse) obj;
        Intrinsics.checkNotNullParameter(billerInquiryPresenterImpl, "this$0");
        if (billerPaymentSubmitResponse.isSuccess()) {
            BillPaymentCallback billPaymentCallback = billerInquiryPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(billerPaymentSubmitResponse, "it");
            billPaymentCallback.onSuccess(billerPaymentSubmitResponse);
            return;
        }
        // Unlike PinCheckHandler, M10 and M11 get no special status here, so a response that
        // PinCheckHandler would tag WRONG_PIN or BLOCKED_ACCOUNT arrives as NO_TYPE.
        BillPaymentCallback billPaymentCallback2 = billerInquiryPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(billerPaymentSubmitResponse, "it");
        billPaymentCallback2.onDetail(billerPaymentSubmitResponse, RequestStatus.NO_TYPE);
    }
}
