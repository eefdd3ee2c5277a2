/*
 * Maps a credit-history response to one view update: the transactions when the list has entries,
 * the empty state when results or the list are missing or empty, or the server message on failure.
 * Loading is hidden last in all three cases.
 */
package app.presenter.list;

import java.util.List;

import app.creditcard.CreditHistoryModel;
import app.creditcard.CreditHistoryResponse;
import app.model.CardTransaction;

import io.reactivex.functions.Consumer;

public final class ListResponseConsumer implements Consumer {
    public final BasePresenter presenter;

    public ListResponseConsumer(BasePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Consume the given value.
     *
     * @param o the value
     */
    @Override
    public void accept(final Object o) {
        List<CardTransaction> transactions = null;
        CreditHistoryResponse r = (CreditHistoryResponse) o;

        if (r.isSuccess()) {
            CreditHistoryModel model = r.getResults();
            // The assignment runs only after model passes its null check, so a null model and a
            // null transaction list both end in the empty state.
            if(model != null && (transactions = model.getCardPostTrxDetail()) != null) {
                if (!transactions.isEmpty()) {
                    presenter.view.showStatements(transactions);
                } else {
                    presenter.view.showEmptyState();
                }
            } else {
                presenter.view.showEmptyState();
            }
        } else {
            presenter.view.showErrorMessage(r.getMessage());
        }
        presenter.view.hideLoading();
    }
}
