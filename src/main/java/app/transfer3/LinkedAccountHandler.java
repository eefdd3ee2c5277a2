/*
 * Passes a PaymentCCResponseInq from the card presenter's stream to the view's
 * onTransactionResult.
 */
package app.transfer3;

import m.i.a.w.payment.PaymentCCResponseInq;
import kotlin.jvm.internal.Intrinsics;

public final class LinkedAccountHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object o) {
        CardPresenter cardPresenter = this.owner;
        PaymentCCResponseInq paymentCCResponseInq = (PaymentCCResponseInq) o;
        Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
        // A null value is dropped without a view call and without an error.
        if (paymentCCResponseInq != null) {
            cardPresenter.view.onTransactionResult(paymentCCResponseInq);
        }
    }

    public LinkedAccountHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
