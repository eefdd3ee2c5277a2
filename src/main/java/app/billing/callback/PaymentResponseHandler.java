/*
 * Success consumer for the postpaid inquiry: each ResultsInquiryResponse becomes either a bill on
 * the presenter's view or an error message built from the response's own message text.
 */
package app.billing.callback;

import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse;
import app.billing.ui.PostpaidView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PaymentResponseHandler implements Consumer {
    public final PostpaidPresenterImpl activity;

    @Override
    public final void accept(Object param) {
        PostpaidPresenterImpl this$0 = this.activity;
        ResultsInquiryResponse response = (ResultsInquiryResponse) param;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Message code "85" is reported as a failure even on a successful response
        if (!response.isSuccess() || Intrinsics.areEqual(response.getMessageCode(), "85")) {
            // Both branches end the call, so showBill is reached only when isSuccess is true and
            // the code differs from "85". A null message code counts as different, because
            // areEqual handles null.
            app.util2.AppUtilsKt.showErrorMessage(this$0.view, response.getMessage());
            return;
        }
        PostpaidView postpaidView = this$0.view;
        Intrinsics.checkNotNullExpressionValue(response, "response");
        // The whole response object goes to the view, on the success path only.
        postpaidView.showBill(response);
    }

    public PaymentResponseHandler(PostpaidPresenterImpl postpaidPresenterImpl) {
        this.activity = postpaidPresenterImpl;
    }
}
