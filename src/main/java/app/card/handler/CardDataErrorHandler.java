/*
 * RxJava error callback for a CreditCardPresenterImpl request. It hands the received Throwable to
 * the presenter's view through onError, tagged with RequestStatus.GET_DATA_CC_DEBIT, and does
 * nothing else.
 */
package app.card.handler;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class CardDataErrorHandler implements io.reactivex.functions.Consumer {
    public final CreditCardPresenterImpl owner;

    public CardDataErrorHandler(CreditCardPresenterImpl creditCardPresenterImpl) {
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
