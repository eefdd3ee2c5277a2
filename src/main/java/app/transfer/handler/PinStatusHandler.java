package app.transfer.handler;

import app.billpayment.ui.BillPaymentCallback;
import app.biller.model.BillerPaymentSubmitResponse;
import app.feature.listener.RequestStatus;

import d.z.c.j_2;

/**
 * Handles the biller submit result without mapping message codes. Success goes to onSuccess and
 * every failure goes to onDetail as NO_TYPE. Unlike PinCheckHandler, it does not tell wrong-PIN
 * and blocked codes apart.
 */
public final class PinStatusHandler implements p.c.p.e {

    public final BillerInquiryPresenterImpl view;

    public PinStatusHandler(BillerInquiryPresenterImpl billerInquiryPresenterImpl) {
        this.view = billerInquiryPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        BillerInquiryPresenterImpl billerInquiryPresenterImpl = this.view;
        BillerPaymentSubmitResponse billerPaymentSubmitResponse = (BillerPaymentSubmitResponse) obj;
        j_2.f(billerInquiryPresenterImpl, "this$0");
        if (billerPaymentSubmitResponse.isSuccess()) {
            BillPaymentCallback billPaymentCallback = billerInquiryPresenterImpl.view;
            j_2.e(billerPaymentSubmitResponse, "it");
            billPaymentCallback.onSuccess(billerPaymentSubmitResponse);
            return;
        }
        BillPaymentCallback billPaymentCallback2 = billerInquiryPresenterImpl.view;
        j_2.e(billerPaymentSubmitResponse, "it");
        billPaymentCallback2.onDetail(billerPaymentSubmitResponse, RequestStatus.NO_TYPE);
    }
}
