/*
 * Turns a throwable from the card presenter's stream into an error code and a text for the view's
 * onErrorResponse. An ANError with a non-zero code passes that code with empty text, and code 0
 * becomes 2121 with the error detail. Every other throwable becomes 2123 with its toString text.
 */
package app.transfer3;

import app.ccpayment.form.PaymentListener;
import kotlin.jvm.internal.Intrinsics;

public final class TransferMessageHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object o) {
        CardPresenter cardPresenter = this.owner;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(cardPresenter, "this$0");
        int errorCode;
        PaymentListener paymentView;
        String message;
        // Subclasses of ANError also take this branch; every other throwable goes to 2123.
        if (th instanceof com.androidnetworking.error.ANError) {
            com.androidnetworking.error.ANError error = (com.androidnetworking.error.ANError) th;
            errorCode = error.getErrorCode();
            paymentView = cardPresenter.view;
            // A non-zero value from ANError is passed on unchanged, with empty text.
            if (errorCode != 0) {
                message = "";
            } else {
                // code 0 is reported as 2121 together with its detail
                errorCode = 2121;
                message = error.getErrorDetail();
                // Throws if the detail is null, before the view is called.
                Intrinsics.checkNotNullExpressionValue(message, "it.errorDetail");
            }
        } else {
            paymentView = cardPresenter.view;
            // For example, an IllegalStateException with message "x" gives code 2123 and the text
            // "java.lang.IllegalStateException: x".
            errorCode = 2123;
            message = th.toString();
        }
        paymentView.onErrorResponse(errorCode, message);
    }

    public TransferMessageHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
