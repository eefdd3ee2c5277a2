/*
 * Consumes one transaction-detail response from an Rx stream on behalf of the presenter, whose
 * view it drives. The loading indicator is hidden before any branch, so each of the three outcomes
 * leaves the view out of its loading state.
 */
package app.pin.card.handlers;

import app.model.BaseResponse;
import app.util2.AppUtilsKt;
import billing.model.HistoryNewResp;
import billing.model.HistoryNewRespResponse;
import app.feature.listener.RequestStatus;
import java.text.ParseException;

/** Shows the loaded detail, an empty state when it has no items, or the response message when there is no data. */
public final class CardDetailHandler implements io.reactivex.functions.Consumer {
    /**
     * Presenter whose view receives every result; it is only read here.
     */
    public final RatePresenterImpl presenter;

    public CardDetailHandler(RatePresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast of arg fails with ClassCastException unless arg is a HistoryNewRespResponse.
     */
    @Override public final void accept(Object arg) throws ParseException {
        RatePresenterImpl presenter = this.presenter;
        BaseResponse response = (HistoryNewRespResponse) arg;
        presenter.view.hideLoading();
        HistoryNewResp data = (HistoryNewResp) response.getData();
        if (data != null) {
            // A null transaction list and an empty one are treated alike; for example, a detail
            // with zero items shows DATA_EMPTY with the server message.
            if (data.getListHistoryTrx() != null && !data.getListHistoryTrx().isEmpty()) {
                presenter.view.showHistoryDetail(data);
            } else {
                presenter.view.showEmptyState(response.getMessage(), RequestStatus.DATA_EMPTY);
            }
        } else {
            AppUtilsKt.showErrorMessage(presenter.view, response.getMessage());
        }
    }
}
