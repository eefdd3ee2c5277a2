/*
 * Handles an object response for the card presenter. Success hides loading and shows the empty
 * state. Failure hides loading and passes the whole response to showCardDetail.
 */
package app.card2;

import kotlin.jvm.internal.Intrinsics;

import app.card.response.ObjectResponse;
import app.drareza.DrareZaView;

public final class CardResponseHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object obj) {
        CardPresenter this$0 = this.owner;
        ObjectResponse response = (ObjectResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (response.isSuccess()) {
            this$0.view.hideLoading();
            this$0.view.showEmptyState();
            return;
        }
        // Both branches hide loading before any other view call, so the indicator is cleared
        // whatever the outcome.
        this$0.view.hideLoading();
        DrareZaView view = this$0.view;
        Intrinsics.checkNotNullExpressionValue(response, "response");
        view.showCardDetail(response);
    }

    public CardResponseHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
