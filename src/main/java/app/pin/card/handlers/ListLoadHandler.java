/*
 * Consumes one transaction-history list response for the presenter, choosing among the list, an
 * empty state and an error message. The loading indicator is hidden before the branch, so each
 * outcome leaves the view out of its loading state.
 */
package app.pin.card.handlers;

import app.model.BaseResponse;
import app.util2.AppUtilsKt;
import billing.model.HistoryListResponse;
import app.feature.listener.RequestStatus;
import java.text.ParseException;
import java.util.List;
import io.reactivex.functions.Consumer;

/** Shows the loaded list, an empty state when it has no items, or the response message when there is no data. */
public final class ListLoadHandler implements Consumer {
    public final RatePresenterImpl presenter;

    public ListLoadHandler(RatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override public final void accept(Object arg) throws ParseException {
        RatePresenterImpl presenter = this.presenter;
        BaseResponse response = (HistoryListResponse) arg;
        presenter.view.hideLoading();
        // Raw cast: element types are not checked here, so a wrong element type surfaces later,
        // wherever showHistoryList reads the list.
        List list = (List) response.getData();
        if (list != null) {
            // A non-null list with zero items shows DATA_EMPTY with the server message instead of
            // an empty list.
            if (!list.isEmpty()) {
                presenter.view.showHistoryList(list);
            } else {
                presenter.view.showEmptyState(response.getMessage(), RequestStatus.DATA_EMPTY);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
