/*
 * Handles the request-money counting response. A success with results goes to showMenu; a failure
 * sends the server message to onMessage tagged COUNTING_REQUEST_MONEY. Unlike the other response
 * consumers here, it makes no showLoading or showEmptyState call.
 */
package app.dashboard.presenter;

import app.feature.listener.RequestStatus;
import app.model.BaseResponse;
import app.requestmoney.CountingRequestMoneyResult;
import app.requestmoney.CountingRequestMoneyResultResponse;

public final class CountingRequestConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public CountingRequestConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        BaseResponse baseResponse = (CountingRequestMoneyResult) obj;
        if (baseResponse.isSuccess()) {
            CountingRequestMoneyResultResponse countingRequestMoneyResultResponse = (CountingRequestMoneyResultResponse) baseResponse.getResults();
            // A success with null results makes no view call at all.
            if (countingRequestMoneyResultResponse != null) {
                dashboardPresenterImpl.view.showMenu(countingRequestMoneyResultResponse);
            }
        } else {
            // Every failure code, "EOD1" included, is reported with the same
            // COUNTING_REQUEST_MONEY status.
            dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.COUNTING_REQUEST_MONEY);
        }
    }
}
