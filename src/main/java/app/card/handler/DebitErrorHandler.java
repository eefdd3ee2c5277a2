/*
 * RxJava error callback for a CardVerifyPresenterImpl request. It hands the Throwable unchanged to
 * the presenter's CreditCardResultView through showError, with no status tag.
 */
package app.card.handler;

import app.credit.CreditCardResultView;

public final class DebitErrorHandler implements io.reactivex.functions.Consumer {
    public final CardVerifyPresenterImpl owner;

    public DebitErrorHandler(CardVerifyPresenterImpl cardVerifyPresenterImpl) {
        this.owner = cardVerifyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        CardVerifyPresenterImpl cardVerifyPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        CreditCardResultView creditCardResultView = cardVerifyPresenterImpl.view;
        creditCardResultView.showError(th);
    }
}
