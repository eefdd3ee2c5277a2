/*
 * Handles an account detail response for the card presenter. On success with a results model it
 * hides loading and shows fee info with the card number captured at construction. On failure it
 * hides loading and hands the full response to showCashAdvanceInfo.
 */
package app.card2;

import kotlin.jvm.internal.Intrinsics;

import app.card.response.DrareZaAccountDetailResponse;
import app.card.response.DrareZaAccountDetailResponseModel;
import app.drareza.DrareZaView;

public final class CardDetailHandler implements io.reactivex.functions.Consumer {
    public final CardPresenter owner;
    public final String cardNumber;

    @Override
    public final void accept(Object obj) {
        CardPresenter this$0 = this.owner;
        String cardNumber = this.cardNumber;
        DrareZaAccountDetailResponse response = (DrareZaAccountDetailResponse) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The card number is checked on every call, so a handler built with a null card number
        // fails on each accept before reaching the view.
        Intrinsics.checkNotNullParameter(cardNumber, "$cardNumber");
        if (response.isSuccess()) {
            DrareZaAccountDetailResponseModel it = response.getResults();
            if (it != null) {
                this$0.view.hideLoading();
                DrareZaView drareZaView = this$0.view;
                drareZaView.showFeeInfo(it, cardNumber);
                return;
            }
            return;
        }
        this$0.view.hideLoading();
        DrareZaView drareZaView2 = this$0.view;
        Intrinsics.checkNotNullExpressionValue(response, "response");
        drareZaView2.showCashAdvanceInfo(response);
    }

    public CardDetailHandler(CardPresenter cardPresenter, String cardNumber) {
        this.owner = cardPresenter;
        this.cardNumber = cardNumber;
    }
}
