/*
 * RxJava error consumer for the postpaid screen: each Throwable it receives goes to
 * showThrowableError, together with the presenter's view.
 */
package app.billing.callback;

import app.billing.ui.PostpaidView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PaymentErrorHandler implements Consumer {
    public final PostpaidPresenterImpl activity;

    @Override
    public final void accept(Object param) {
        PostpaidPresenterImpl this$0 = this.activity;
        Throwable throwable = (Throwable) param;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The view is taken from the presenter on each call, so the error shows on whichever view
        // the presenter holds when the request fails.
        PostpaidView postpaidView = this$0.view;
        Intrinsics.checkNotNullExpressionValue(throwable, "exception");
        app.util2.AppUtilsKt.showThrowableError(postpaidView, throwable);
    }

    public PaymentErrorHandler(PostpaidPresenterImpl postpaidPresenterImpl) {
        this.activity = postpaidPresenterImpl;
    }
}
