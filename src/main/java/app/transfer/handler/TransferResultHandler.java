/*
 * Result callback for a DaldeRioPresenterImpl inquiry. A successful BillerPaymentInquiryResponse
 * goes to showSuccess and an unsuccessful one to showResult, and each method receives the whole
 * response.
 */
package app.transfer.handler;

import app.billpayment.ui.BillPaymentView;
import app.biller.model.BillerPaymentInquiryResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TransferResultHandler implements io.reactivex.functions.Consumer {

    public final DaldeRioPresenterImpl view;

    public TransferResultHandler(DaldeRioPresenterImpl daldeRioPresenterImpl) {
        this.view = daldeRioPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        DaldeRioPresenterImpl daldeRioPresenterImpl = this.view;
        BillerPaymentInquiryResponse billerPaymentInquiryResponse = (BillerPaymentInquiryResponse) obj;
        Intrinsics.checkNotNullParameter(daldeRioPresenterImpl, "this$0");
        if (billerPaymentInquiryResponse.isSuccess()) {
            BillPaymentView billPaymentView = daldeRioPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(billerPaymentInquiryResponse, "it");
            billPaymentView.showSuccess(billerPaymentInquiryResponse);
            return;
        }
        // The failure path applies no status tag or message-code mapping, so showResult must read
        // any code or message from the response itself.
        BillPaymentView billPaymentView2 = daldeRioPresenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(billerPaymentInquiryResponse, "it");
        billPaymentView2.showResult(billerPaymentInquiryResponse);
    }
}
