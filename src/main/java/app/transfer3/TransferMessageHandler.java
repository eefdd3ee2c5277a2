package app.transfer3;

import app.ccpayment.form.PaymentListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Uses the same mapping as the other card error callback: every throwable ends in exactly one
 * onErrorResponse call.
 */
public final class TransferMessageHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object o) {
        CardPresenter cardPresenter = this.owner;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
        int i;
        PaymentListener paymentView;
        String str;
        if (th instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError error = (com.androidnetworking.error.ANError) th;
            i = error.getErrorCode();
            paymentView = cardPresenter.view;
            // A non-zero value from m.c.c.a is passed on unchanged, with empty text.
            if (i != 0) {
                str = "";
            } else {
                // code 0 is reported as 2121 together with its detail
                i = 2121;
                str = error.getErrorDetail();
                Intrinsics.checkNotNullExpressionValue(str, "it.errorDetail");
            }
        } else {
            // Any other throwable becomes code 2123, with toString() as the text.
            paymentView = cardPresenter.view;
            i = 2123;
            str = th.toString();
        }
        paymentView.onErrorResponse(i, str);
    }

    public TransferMessageHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
