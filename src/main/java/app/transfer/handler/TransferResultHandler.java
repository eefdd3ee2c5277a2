package app.transfer.handler;

import app.billpayment.ui.BillPaymentView;
import app.biller.model.BillerPaymentInquiryResponse;

import d.z.c.j_2;

/**
 * Handles the inquiry result for the multi-biller presenter. A successful response goes to
 * showSuccess. An unsuccessful one still arrives as a normal response and goes to showResult, not
 * to the error path.
 */
public final class TransferResultHandler implements p.c.p.e {

    public final DaldeRioPresenterImpl view;

    public TransferResultHandler(DaldeRioPresenterImpl daldeRioPresenterImpl) {
        this.view = daldeRioPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        DaldeRioPresenterImpl daldeRioPresenterImpl = this.view;
        BillerPaymentInquiryResponse billerPaymentInquiryResponse = (BillerPaymentInquiryResponse) obj;
        j_2.f(daldeRioPresenterImpl, "this$0");
        if (billerPaymentInquiryResponse.isSuccess()) {
            BillPaymentView billPaymentView = daldeRioPresenterImpl.view;
            j_2.e(billerPaymentInquiryResponse, "it");
            billPaymentView.showSuccess(billerPaymentInquiryResponse);
            return;
        }
        BillPaymentView billPaymentView2 = daldeRioPresenterImpl.view;
        j_2.e(billerPaymentInquiryResponse, "it");
        billPaymentView2.showResult(billerPaymentInquiryResponse);
    }
}
