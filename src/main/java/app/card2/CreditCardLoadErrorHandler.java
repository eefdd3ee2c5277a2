/*
 * Accepts a Throwable for the card presenter, hides the view's loading indicator and passes the
 * error unchanged to showError.
 */
package app.card2;

import kotlin.jvm.internal.Intrinsics;

import app.drareza.DrareZaView;

public final class CreditCardLoadErrorHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;

    @Override
    public final void accept(Object obj) {
        CardPresenter this$0 = this.owner;
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.view.hideLoading();
        DrareZaView drareZaView = this$0.view;
        // Fails fast on a null Throwable instead of passing null to showError.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        drareZaView.showError(it);
    }

    public CreditCardLoadErrorHandler(CardPresenter cardPresenter) {
        this.owner = cardPresenter;
    }
}
