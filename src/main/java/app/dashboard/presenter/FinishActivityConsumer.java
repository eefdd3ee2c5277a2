/*
 * Handles an account-list response whose outcome always ends in a view call. It calls
 * view.showLoading() first. A success whose results hold a non-empty customer list passes the
 * whole result to showError. Every other outcome sends the server message to onMessage tagged
 * FINISHACTIVITY.
 */
package app.dashboard.presenter;

import kotlin.Unit;

import java.util.Collection;

import app.account.model.AccountListSibsResp;
import app.account.model.AccountListSibsRespEnvelope;
import app.feature.listener.RequestStatus;
import app.model.BaseResponse;

public final class FinishActivityConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public FinishActivityConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        BaseResponse baseResponse = (AccountListSibsRespEnvelope) obj;
        dashboardPresenterImpl.view.showLoading();
        if (baseResponse.isSuccess()) {
            AccountListSibsResp accountListSibsResp = (AccountListSibsResp) baseResponse.getResults();
            // null when there were no results, so the fallback message below is shown
            Unit result;
            if (accountListSibsResp != null) {
                Collection customerListAcc = accountListSibsResp.getCustomerListAcc();
                // A null list and an empty list are treated alike: both lead to the FINISHACTIVITY
                // message.
                if (customerListAcc != null && !customerListAcc.isEmpty()) {
                    dashboardPresenterImpl.view.showError(accountListSibsResp);
                } else {
                    dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.FINISHACTIVITY);
                }
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result != null) {
                return;
            }
        }
        // Reached on any failed response and on a success with null results. Unlike the empty-list
        // case above, it uses the same status and message.
        dashboardPresenterImpl.view.onMessage(baseResponse.getMessage(), RequestStatus.FINISHACTIVITY);
    }
}
