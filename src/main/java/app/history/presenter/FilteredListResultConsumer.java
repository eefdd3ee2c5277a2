/*
 * Handles one fee-and-limit response: a T1 message code gives a TIME_OUT message whether or not
 * the call succeeded, a successful response with results either shows them or reports DATA_EMPTY,
 * and everything else, including a successful response with null results, goes to
 * showErrorMessage. The preferSecond flag fixed at construction picks which list decides
 * emptiness.
 */
package app.history.presenter;

import app.feature.listener.RequestStatus;

import app.info.InfoFeeLimitResponse;

import app.info.InfoFeeLimitResults;

import app.model.BaseResponse;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class FilteredListResultConsumer
implements Consumer {

    public final HistoryPresenterImpl presenter;

    /**
     * True makes the infoLimit list the emptiness test; false uses infoFee.
     */
    public final boolean preferSecond;

    public FilteredListResultConsumer(HistoryPresenterImpl presenter, boolean preferSecond) {
        this.presenter = presenter;
        this.preferSecond = preferSecond;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        boolean preferSecond = this.preferSecond;
        BaseResponse infoFeeLimitResponse = (InfoFeeLimitResponse) o;
        if (infoFeeLimitResponse.isSuccess()) {
            if ("T1".equals(infoFeeLimitResponse.getMessageCode())) {
                presenter.view.onMessage(infoFeeLimitResponse.getMessage(), RequestStatus.TIME_OUT);
                return;
            }
            InfoFeeLimitResults infoFeeLimitResults = (InfoFeeLimitResults) infoFeeLimitResponse.getResults();
            if (infoFeeLimitResults != null) {
                boolean hasData = true;
                // For example, with preferSecond true, an empty infoLimit gives DATA_EMPTY even if
                // infoFee has entries, and the other list is never checked.
                if (preferSecond ? infoFeeLimitResults.getInfoLimit() == null || infoFeeLimitResults.getInfoLimit().isEmpty() : infoFeeLimitResults.getInfoFee() == null || infoFeeLimitResults.getInfoFee().isEmpty()) {
                    hasData = false;
                }
                if (!hasData) {
                    presenter.view.onMessage(infoFeeLimitResponse.getMessage(), RequestStatus.DATA_EMPTY);
                } else {
                    presenter.view.showLoading();
                    // The whole results object is passed on, not just the list that was checked.
                    presenter.view.showResult(infoFeeLimitResults);
                }
                return;
            }
        } else if ("T1".equals(infoFeeLimitResponse.getMessageCode())) {
            presenter.view.onMessage(infoFeeLimitResponse.getMessage(), RequestStatus.TIME_OUT);
            return;
        }
        AppUtilsKt.showErrorMessage(presenter.view, infoFeeLimitResponse.getMessage());
    }
}
