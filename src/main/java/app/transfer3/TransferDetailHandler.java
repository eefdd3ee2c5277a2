package app.transfer3;

import m.i.a.w.payment.PaymentCCResponseGetData;
import d.z.c.j_2;

/**
 * Forwards the response to onTopUpInquiry. A null response is ignored, and the view gets no call.
 */
public final class TransferDetailHandler implements p.c.p.e {
    public final CardPresenter owner;

    @Override
    public final void f(Object o) {
        CardPresenter cardPresenter = this.owner;
        PaymentCCResponseGetData paymentCCResponseGetData = (PaymentCCResponseGetData) o;
        j_2.f(cardPresenter, "this$0");
        if (paymentCCResponseGetData != null) {
            cardPresenter.view.onTopUpInquiry(paymentCCResponseGetData);
        }
    }

    public TransferDetailHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
