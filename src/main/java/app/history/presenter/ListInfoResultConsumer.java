/*
 * Handles one exchange-rate response for the history view. T1 in the message code reports TIME_OUT
 * on either success or failure; a successful response whose results hold a non-null, non-empty
 * listExchangeRate is shown with showDetails after showLoading, an empty or null list reports
 * DATA_EMPTY, and other cases, including null results, end in showErrorMessage.
 */
package app.history.presenter;

import app.feature.listener.RequestStatus;

import app.info.KursTTResponse;

import app.info.KursTTResults;

import app.model.BaseResponse;

import app.util2.AppUtilsKt;

import io.reactivex.functions.Consumer;

public final class ListInfoResultConsumer
implements Consumer {

    public final HistoryPresenterImpl presenter;

    public ListInfoResultConsumer(HistoryPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        BaseResponse kursTTResponse = (KursTTResponse) o;
        if (kursTTResponse.isSuccess()) {
            boolean hasRates;
            if ("T1".equals(kursTTResponse.getMessageCode())) {
                presenter.view.onMessage(kursTTResponse.getMessage(), RequestStatus.TIME_OUT);
                return;
            }
            // A null results object skips this block and drops through to the generic error, not
            // to DATA_EMPTY.
            KursTTResults kursTTResults = (KursTTResults) kursTTResponse.getResults();
            if (kursTTResults != null) {
                if (kursTTResults.getListExchangeRate() != null && !kursTTResults.getListExchangeRate().isEmpty()) {
                    hasRates = true;
                } else {
                    hasRates = false;
                }
                if (!hasRates) {
                    presenter.view.onMessage(kursTTResponse.getMessage(), RequestStatus.DATA_EMPTY);
                } else {
                    presenter.view.showLoading();
                    presenter.view.showDetails(kursTTResults);
                }
                // Without this return the shown or empty-data case would also trigger
                // showErrorMessage.
                return;
            }
        } else if ("T1".equals(kursTTResponse.getMessageCode())) {
            presenter.view.onMessage(kursTTResponse.getMessage(), RequestStatus.TIME_OUT);
            return;
        }
        AppUtilsKt.showErrorMessage(presenter.view, kursTTResponse.getMessage());
    }
}
