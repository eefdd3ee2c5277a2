package app.cardlist;

import d.z.c.Intrinsics;

import app.card.response.AcknowledgementResponse;
import app.creditlimit.view.IncreaseCreditLimitView;

/**
 * Acknowledgement callback for PaymentPresenter.
 */
public final class CardResponseConsumer implements p.c.p.e {
    public final PaymentPresenter presenter;

    public CardResponseConsumer(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void f(Object obj) {
        PaymentPresenter paymentPresenter = this.presenter;
        AcknowledgementResponse acknowledgementResponse = (AcknowledgementResponse) obj;
        Intrinsics.f(paymentPresenter, "this$0");
        // On success the view shows and then hides progress and nothing else. On failure the whole
        // response, message included, goes to showLimitDetail.
        if (acknowledgementResponse.isSuccess()) {
            paymentPresenter.view.showProgress();
            paymentPresenter.view.hideProgress();
            return;
        }
        paymentPresenter.view.showProgress();
        IncreaseCreditLimitView increaseCreditLimitView = paymentPresenter.view;
        Intrinsics.e(acknowledgementResponse, "response");
        increaseCreditLimitView.showLimitDetail(acknowledgementResponse);
    }
}
