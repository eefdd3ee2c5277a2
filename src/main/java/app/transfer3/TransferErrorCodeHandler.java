package app.transfer3;

import app.ccpayment.form.PaymentListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns any throwable into exactly one onErrorResponse call with a code and a text.
 */
public final class TransferErrorCodeHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object o) {
        CardPresenter cardPresenter = this.owner;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
        int i;
        PaymentListener paymentView;
        String str;
        // Only m.c.c.a carries its own value. A non-zero value is passed through unchanged with
        // empty text.
        if (th instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError error = (com.androidnetworking.error.ANError) th;
            i = error.getErrorCode();
            paymentView = cardPresenter.view;
            if (i != 0) {
                str = "";
            } else {
                // code 0 is reported as 2121 together with its detail
                i = 2121;
                str = error.getErrorDetail();
                Intrinsics.checkNotNullExpressionValue(str, "it.errorDetail");
            }
        } else {
            // Any other throwable is reported as 2123, with its toString() as the text.
            paymentView = cardPresenter.view;
            i = 2123;
            str = th.toString();
        }
        paymentView.onErrorResponse(i, str);
    }

    public TransferErrorCodeHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
