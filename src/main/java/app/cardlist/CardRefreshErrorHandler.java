/*
 * RxJava error consumer for a card refresh stream. It calls showProgress on the presenter's view
 * and then passes the throwable to showError.
 */
package app.cardlist;

import kotlin.jvm.internal.Intrinsics;

import app.creditlimit.view.IncreaseCreditLimitView;

public final class CardRefreshErrorHandler implements io.reactivex.functions.Consumer {
    public final PaymentPresenter presenter;

    public CardRefreshErrorHandler(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        PaymentPresenter paymentPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        // checkNotNullParameter throws a NullPointerException when the presenter is null, so this
        // handler fails before it reaches the view.
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        paymentPresenter.view.showProgress();
        IncreaseCreditLimitView increaseCreditLimitView = paymentPresenter.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        increaseCreditLimitView.showError(th);
    }
}
