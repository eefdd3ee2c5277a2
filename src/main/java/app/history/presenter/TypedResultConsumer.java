/*
 * Handles one interest-rate response and hands it to the view together with a type string fixed at
 * construction. The item is cast to NotifResponse and its results to InterestRateResponse. T1
 * reports TIME_OUT on success or failure; a non-empty arrayInterestRate is shown via showCardInfo
 * after showLoading, an empty or null array reports DATA_EMPTY, and null results or other failures
 * go to showErrorMessage.
 */
package app.history.presenter;

import app.feature.listener.RequestStatus;

import app.model.BaseResponse;

import app.util2.AppUtilsKt;

import billing.model.InterestRateResponse;

import billing.model.NotifResponse;

import io.reactivex.functions.Consumer;

public final class TypedResultConsumer
implements Consumer {

    public final HistoryPresenterImpl presenter;

    /**
     * Passed unchanged to showCardInfo; this class never inspects it.
     */
    public final String type;

    public TypedResultConsumer(HistoryPresenterImpl presenter, String type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public final void accept(Object o) {
        HistoryPresenterImpl presenter = this.presenter;
        String type = this.type;
        BaseResponse notifResponse = (NotifResponse) o;
        if (notifResponse.isSuccess()) {
            boolean hasRates;
            if ("T1".equals(notifResponse.getMessageCode())) {
                presenter.view.onMessage(notifResponse.getMessage(), RequestStatus.TIME_OUT);
                return;
            }
            InterestRateResponse interestRateResponse = (InterestRateResponse) notifResponse.getResults();
            if (interestRateResponse != null) {
                // Emptiness is judged only on arrayInterestRate; other fields of the response are
                // not checked.
                if (interestRateResponse.getArrayInterestRate() != null && !interestRateResponse.getArrayInterestRate().isEmpty()) {
                    hasRates = true;
                } else {
                    hasRates = false;
                }
                if (!hasRates) {
                    presenter.view.onMessage(notifResponse.getMessage(), RequestStatus.DATA_EMPTY);
                } else {
                    presenter.view.showLoading();
                    presenter.view.showCardInfo(interestRateResponse, type);
                }
                return;
            }
        } else if ("T1".equals(notifResponse.getMessageCode())) {
            presenter.view.onMessage(notifResponse.getMessage(), RequestStatus.TIME_OUT);
            return;
        }
        AppUtilsKt.showErrorMessage(presenter.view, notifResponse.getMessage());
    }
}
