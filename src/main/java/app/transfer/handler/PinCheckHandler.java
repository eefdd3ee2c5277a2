/*
 * Result callback for a biller payment submit. A successful BillerPaymentSubmitResponse goes to
 * onSuccess. A failed one goes to onDetail with a RequestStatus chosen from its message code: M10
 * maps to WRONG_PIN, M11 to BLOCKED_ACCOUNT, and anything else to NO_TYPE. PinStatusHandler
 * handles the same response type without this code mapping.
 */
package app.transfer.handler;

import app.billpayment.ui.BillPaymentCallback;
import app.biller.model.BillerPaymentSubmitResponse;
import app.feature.listener.RequestStatus;

import kotlin.jvm.internal.Intrinsics;

public final class PinCheckHandler implements io.reactivex.functions.Consumer {

    /**
     * Holds the presenter. The BillPaymentCallback is read from the presenter's own view field on
     * each accept.
     */
    public final BillerInquiryPresenterImpl view;

    public PinCheckHandler(BillerInquiryPresenterImpl billerInquiryPresenterImpl) {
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
        } else if (Intrinsics.areEqual(billerPaymentSubmitResponse.getMessageCode(), "M10")) {
            BillPaymentCallback billPaymentCallback2 = billerInquiryPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(billerPaymentSubmitResponse, "it");
            billPaymentCallback2.onDetail(billerPaymentSubmitResponse, RequestStatus.WRONG_PIN);
        } else if (Intrinsics.areEqual(billerPaymentSubmitResponse.getMessageCode(), "M11")) {
            BillPaymentCallback billPaymentCallback3 = billerInquiryPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(billerPaymentSubmitResponse, "it");
            billPaymentCallback3.onDetail(billerPaymentSubmitResponse, RequestStatus.BLOCKED_ACCOUNT);
        } else {
            // Reached by any code other than M10 or M11, or by no code at all.
            BillPaymentCallback billPaymentCallback4 = billerInquiryPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(billerPaymentSubmitResponse, "it");
            billPaymentCallback4.onDetail(billerPaymentSubmitResponse, RequestStatus.NO_TYPE);
        }
    }
}
