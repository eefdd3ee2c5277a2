package app.transfer3;

import m.i.a.w.payment.PaymentCCResponseInq;
import d.z.c.j_2;

/**
 * Forwards the inquiry response to onTransactionResult. A null response is ignored, so the view
 * gets no call at all.
 */
public final class LinkedAccountHandler implements p.c.p.e {
    public final CardPresenter owner;

    @Override
    public final void f(Object o) {
        CardPresenter cardPresenter = this.owner;
        PaymentCCResponseInq paymentCCResponseInq = (PaymentCCResponseInq) o;
        j_2.f(cardPresenter, "this$0");
        if (paymentCCResponseInq != null) {
            cardPresenter.view.onTransactionResult(paymentCCResponseInq);
        }
    }

    public LinkedAccountHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
