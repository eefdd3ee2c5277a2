/*
 * Turns a throwable from the card presenter's stream into an error code and a text, then passes
 * both to the view's onErrorResponse. An ANError keeps its own non-zero code with empty text, and
 * code 0 becomes 2121 with the error detail. Any other throwable becomes 2123 with its toString
 * text.
 */
package app.transfer3;

import app.ccpayment.form.PaymentListener;
import kotlin.jvm.internal.Intrinsics;

public final class TransferErrorCodeHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object o) {
        CardPresenter cardPresenter = this.owner;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
        int errorCode;
        PaymentListener paymentView;
        String message;
        // Only ANError carries its own value. A non-zero value is passed through unchanged with
        // empty text.
        if (th instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError error = (com.androidnetworking.error.ANError) th;
            errorCode = error.getErrorCode();
            paymentView = cardPresenter.view;
            if (errorCode != 0) {
                message = "";
            } else {
                // code 0 is reported as 2121 together with its detail
                errorCode = 2121;
                message = error.getErrorDetail();
                // Throws if the detail is null, so code 2121 always reaches the view with non-null
                // text.
                Intrinsics.checkNotNullExpressionValue(message, "it.errorDetail");
            }
        } else {
            paymentView = cardPresenter.view;
            // For example, a RuntimeException with message "x" gives code 2123 and the text
            // "java.lang.RuntimeException: x".
            errorCode = 2123;
            message = th.toString();
        }
        paymentView.onErrorResponse(errorCode, message);
    }

    public TransferErrorCodeHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
