/*
 * Passes an emitted ArrayList of source accounts to the view's showBeneficiaries. It does no
 * success check and no loading change, so the list is handed over as emitted.
 */
package app.money.request.callbacks;

import java.util.ArrayList;

import app.requestmoney.listener.RequestMoneyView;

import io.reactivex.functions.Consumer;

public final class MoneySourceListConsumer implements Consumer {
    public final RequestMoneyPresenterImpl presenter;

    public MoneySourceListConsumer(RequestMoneyPresenterImpl requestMoneyPresenterImpl) {
        this.presenter = requestMoneyPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        RequestMoneyPresenterImpl presenter = this.presenter;
        // The emission must be an ArrayList, or this cast throws ClassCastException.
        ArrayList listSourceAccount = (ArrayList) obj;
        RequestMoneyView view = presenter.view;
        view.showBeneficiaries(listSourceAccount);
    }
}
