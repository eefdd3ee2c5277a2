package app.prepaid2;

import app.banking.pln.view.actions.PlnInquiryView;
import app.biller.model.PlnReceiptResponse;
import app.feature.listener.RequestStatus;
import d.z.c.j_2;

import java.text.ParseException;

/**
 * A successful receipt goes to showBill, and f declares ParseException. Otherwise only the message
 * is shown, tagged PLN_CHECK_STATUS_REQUEST.
 */
public final class CheckStatusHandler implements p.c.p.e {
    public final TrxPresenter owner;

    @Override
    public final void f(Object o) throws ParseException {
        TrxPresenter trxPresenter = this.owner;
        PlnReceiptResponse it = (PlnReceiptResponse) o;
        j_2.f(trxPresenter, "this$0");
        if (it.isSuccess()) {
            PlnInquiryView plnInquiryView = trxPresenter.view;
            j_2.e(it, "it");
            plnInquiryView.showBill(it);
            return;
        }
        trxPresenter.view.onMessage(it.getMessage(), RequestStatus.PLN_CHECK_STATUS_REQUEST);
    }

    public CheckStatusHandler(TrxPresenter trxPresenter) {
        this.owner = trxPresenter;
    }
}
