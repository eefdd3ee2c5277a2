/*
 * Handles a StatusCCResponse for a CreditCardPresenterImpl. A successful response shows its
 * results as card detail, and a failed one shows an error message on the view.
 */
package app.card.handler;

import app.card.model.StatusCCResp;
import app.card.model.StatusCCResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CardResultHandler implements io.reactivex.functions.Consumer {
    public final CreditCardPresenterImpl owner;

    public CardResultHandler(CreditCardPresenterImpl creditCardPresenterImpl) {
        this.owner = creditCardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        CreditCardPresenterImpl creditCardPresenterImpl = this.owner;
        StatusCCResponse statusCCResponse = (StatusCCResponse) obj;
        if (statusCCResponse.isSuccess()) {
            creditCardPresenterImpl.view.showCardDetail((StatusCCResp) statusCCResponse.getResults());
        } else if (Intrinsics.areEqual(statusCCResponse.getMessageCode(), "T1") || statusCCResponse.getMessage() == null || Intrinsics.areEqual(statusCCResponse.getMessage(), "")) {
            app.util2.AppUtilsKt.showErrorMessage(creditCardPresenterImpl.view, "");
        } else {
            app.util2.AppUtilsKt.showErrorMessage(creditCardPresenterImpl.view, statusCCResponse.getMessage());
        }
    }
}
