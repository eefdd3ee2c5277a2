/*
 * Handles a CardInfoResponse for a CardVerifyPresenterImpl. On success it stores the returned
 * session key and then reports success to the view. On failure it passes the whole response to
 * showCardError.
 */
package app.card.handler;

import app.credit.CreditCardResultView;
import app.card.model.InfoModel;
import app.card.model.CardInfoResponse;
import app.transfer.TransferOption;

import kotlin.jvm.internal.Intrinsics;

public final class DebitResultHandler implements io.reactivex.functions.Consumer {
    public final CardVerifyPresenterImpl owner;

    public DebitResultHandler(CardVerifyPresenterImpl cardVerifyPresenterImpl) {
        this.owner = cardVerifyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        CardVerifyPresenterImpl cardVerifyPresenterImpl = this.owner;
        CardInfoResponse cardInfoResponse = (CardInfoResponse) obj;
        if (cardInfoResponse.isSuccess()) {
            // A successful response with null results does nothing: there is no save and no view
            // call.
            if (cardInfoResponse.getResults() != null) {
                Object results = cardInfoResponse.getResults();
                Intrinsics.checkNotNull(results);
                // The session key is wrapped in a TransferOption and saved through realmHelper.
                // This save is issued before showCardSuccess is called.
                TransferOption transferOption = new TransferOption("363a", ((InfoModel) results).getSessionKey());
                cardVerifyPresenterImpl.realmHelper.save(transferOption);
                CreditCardResultView creditCardResultView = cardVerifyPresenterImpl.view;
                Object results2 = cardInfoResponse.getResults();
                Intrinsics.checkNotNull(results2);
                creditCardResultView.showCardSuccess((InfoModel) results2);
            }
        } else {
            CreditCardResultView creditCardResultView2 = cardVerifyPresenterImpl.view;
            creditCardResultView2.showCardError(cardInfoResponse);
        }
    }
}
