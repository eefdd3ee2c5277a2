/*
 * Handles the transaction presenter's check-status receipt. A successful PlnReceiptResponse is
 * shown whole through showBill, and a failed one sends only its message to onMessage with
 * PLN_CHECK_STATUS_REQUEST.
 */
package app.prepaid2;

import app.banking.pln.view.actions.PlnInquiryView;
import app.biller.model.PlnReceiptResponse;
import app.feature.listener.RequestStatus;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;

public final class CheckStatusHandler implements io.reactivex.functions.Consumer {
    public final TrxPresenter owner;

    @Override
    public final void accept(Object o) throws ParseException {
        TrxPresenter trxPresenter = this.owner;
        PlnReceiptResponse it = (PlnReceiptResponse) o;
        Intrinsics.checkNotNullParameter(trxPresenter, "this$0");
        if (it.isSuccess()) {
            PlnInquiryView plnInquiryView = trxPresenter.view;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            plnInquiryView.showBill(it);
            return;
        }
        trxPresenter.view.onMessage(it.getMessage(), RequestStatus.PLN_CHECK_STATUS_REQUEST);
    }

    public CheckStatusHandler(TrxPresenter trxPresenter) {
        this.owner = trxPresenter;
    }
}
