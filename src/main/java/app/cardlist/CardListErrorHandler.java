package app.cardlist;

import d.z.c.Intrinsics;

import app.creditlimit.view.IncreaseCreditLimitView;

/**
 * Error callback bound to one PaymentPresenter; it passes the Throwable unchanged to that
 * presenter's view.
 */
public final class CardListErrorHandler implements p.c.p.e {
    public final PaymentPresenter presenter;

    public CardListErrorHandler(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        PaymentPresenter paymentPresenter = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.f(paymentPresenter, "this$0");
        // showProgress on the view always runs before showError.
        paymentPresenter.view.showProgress();
        IncreaseCreditLimitView increaseCreditLimitView = paymentPresenter.view;
        Intrinsics.e(th, "it");
        increaseCreditLimitView.showError(th);
    }
}
