/*
 * Handles the PLN presenter's prepaid inquiry response. On success, the whole
 * PlnPaymentInquiryResponse goes to showInquiryResult. On failure, its message goes to onMessage
 * with PLN_PREPAID_INQUIRY_REQUEST.
 */
package app.prepaid2;

import app.banking.pln.view.actions.PlnPrepaidView;
import app.biller.model.PlnPaymentInquiryResponse;
import app.feature.listener.RequestStatus;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidInquiryHandler implements io.reactivex.functions.Consumer {
    public final PlnPresenter owner;

    @Override
    public final void accept(Object o) {
        PlnPresenter plnPresenter = this.owner;
        PlnPaymentInquiryResponse it = (PlnPaymentInquiryResponse) o;
        Intrinsics.checkNotNullParameter(plnPresenter, "this$0");
        if (it.isSuccess()) {
            PlnPrepaidView plnPrepaidView = plnPresenter.view;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            plnPrepaidView.showInquiryResult(it);
            return;
        }
        // Only the message is passed on; the rest of the failed response is not used.
        plnPresenter.view.onMessage(it.getMessage(), RequestStatus.PLN_PREPAID_INQUIRY_REQUEST);
    }

    public PrepaidInquiryHandler(PlnPresenter plnPresenter) {
        this.owner = plnPresenter;
    }
}
