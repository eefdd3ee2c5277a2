package app.card2;

import d.z.c.j_2;

import app.card.response.ObjectResponse;
import app.drareza.DrareZaView;

/**
 * Handles the card response without reading any results from it.
 */
public final class CardResponseHandler implements p.c.p.e {
    public final CardPresenter owner;

    @Override
    public final void f(Object obj) {
        CardPresenter this$0 = this.owner;
        ObjectResponse response = (ObjectResponse) obj;
        j_2.f(this$0, "this$0");
        if (response.isSuccess()) {
            // On success nothing is displayed; the view only gets showLoading and then
            // hideLoading.
            this$0.view.showLoading();
            this$0.view.hideLoading();
            return;
        }
        // On failure the whole response, not just its message, goes to showCardDetail.
        this$0.view.showLoading();
        DrareZaView view = this$0.view;
        j_2.e(response, "response");
        view.showCardDetail(response);
    }

    public CardResponseHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
