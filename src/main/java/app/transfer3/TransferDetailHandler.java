/*
 * Passes a PaymentCCResponseGetData from the card presenter's stream to the view's onTopUpInquiry.
 */
package app.transfer3;

import m.i.a.w.payment.PaymentCCResponseGetData;
import kotlin.jvm.internal.Intrinsics;

public final class TransferDetailHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object o) {
        CardPresenter cardPresenter = this.owner;
        PaymentCCResponseGetData paymentCCResponseGetData = (PaymentCCResponseGetData) o;
        Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
        // A null response is skipped silently; only non-null data reaches the view.
        if (paymentCCResponseGetData != null) {
            cardPresenter.view.onTopUpInquiry(paymentCCResponseGetData);
        }
    }

    public TransferDetailHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
