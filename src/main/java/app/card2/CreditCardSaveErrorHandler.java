package app.card2;

import d.z.c.j_2;

import app.drareza.DrareZaView;

/**
 * Error path for this card request: showLoading is called first, then the throwable goes to the
 * view's showError.
 */
public final class CreditCardSaveErrorHandler implements p.c.p.e {
    public final CardPresenter owner;

    @Override
    public final void f(Object obj) {
        CardPresenter this$0 = this.owner;
        Throwable it = (Throwable) obj;
        j_2.f(this$0, "this$0");
        this$0.view.showLoading();
        DrareZaView drareZaView = this$0.view;
        j_2.e(it, "it");
        drareZaView.showError(it);
    }

    public CreditCardSaveErrorHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
