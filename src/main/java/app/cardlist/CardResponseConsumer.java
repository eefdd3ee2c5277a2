/*
 * Routes an acknowledgement for a card request to the payment presenter's view according to its
 * isSuccess flag, and every path starts with showProgress.
 */
package app.cardlist;

import kotlin.jvm.internal.Intrinsics;

import app.card.response.AcknowledgementResponse;
import app.creditlimit.view.IncreaseCreditLimitView;

public final class CardResponseConsumer implements io.reactivex.functions.Consumer {
    public final PaymentPresenter presenter;

    public CardResponseConsumer(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        PaymentPresenter paymentPresenter = this.presenter;
        AcknowledgementResponse acknowledgementResponse = (AcknowledgementResponse) obj;
        Intrinsics.checkNotNullParameter(paymentPresenter, "this$0");
        // On success the view shows and then hides progress and nothing else. On failure the whole
        // response, message included, goes to showLimitData.
        if (acknowledgementResponse.isSuccess()) {
            paymentPresenter.view.showProgress();
            paymentPresenter.view.hideProgress();
            return;
        }
        paymentPresenter.view.showProgress();
        IncreaseCreditLimitView increaseCreditLimitView = paymentPresenter.view;
        // On the success path, isSuccess would already have thrown on a null response; this check
        // guards only the object passed to showLimitData.
        Intrinsics.checkNotNullExpressionValue(acknowledgementResponse, "response");
        increaseCreditLimitView.showLimitData(acknowledgementResponse);
    }
}
