/*
 * RxJava error callback for a CreditCardPresenterImpl request. It forwards the received Throwable
 * to the presenter's view via onError under RequestStatus.GET_DATA_CC_DEBIT, with no retry or
 * other handling.
 */
package app.card.handler;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class CardRefreshErrorHandler implements io.reactivex.functions.Consumer {
    public final CreditCardPresenterImpl owner;

    public CardRefreshErrorHandler(CreditCardPresenterImpl creditCardPresenterImpl) {
        this.owner = creditCardPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        CreditCardPresenterImpl creditCardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        ResponseListener responseListener = creditCardPresenterImpl.view;
        responseListener.onError(th, RequestStatus.GET_DATA_CC_DEBIT);
    }
}
