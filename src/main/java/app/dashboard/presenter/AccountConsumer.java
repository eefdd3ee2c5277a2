/*
 * Handles the mini-history response for the dashboard. It calls view.showLoading() first, then
 * shows the summary when the call succeeded and returned results. A failure with code "EOD1"
 * becomes an EOD message. Every other case shows the response's own message through
 * showErrorMessage.
 */
package app.dashboard.presenter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.account.model.MiniHistoryResp;
import app.account.model.MiniHistoryRespEnvelope;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

public final class AccountConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public AccountConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        // The cast fails with ClassCastException if the stream emits any other type; after it,
        // only BaseResponse members are used.
        BaseResponse baseResponse = (MiniHistoryRespEnvelope) obj;
        dashboardPresenterImpl.view.showLoading();
        if (baseResponse.isSuccess()) {
            MiniHistoryResp miniHistoryResp = (MiniHistoryResp) baseResponse.getResults();
            // null when there were no results, so the message below is shown
            Unit result;
            if (miniHistoryResp != null) {
                dashboardPresenterImpl.view.showSummary(miniHistoryResp);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result != null) {
                return;
            }
        } else if (Intrinsics.areEqual(baseResponse.getMessageCode(), "EOD1")) {
            dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.EOD);
            return;
        }
        // Reached on a failure with any code except "EOD1", and on a success with null results.
        app.util2.AppUtilsKt.showErrorMessage(dashboardPresenterImpl.view, baseResponse.getMessage());
    }
}
