/*
 * Handles the promo-list response for the dashboard. It calls view.showLoading(), then passes the
 * results to showDetails when the call succeeded and returned results. In every other case it
 * calls showRetry.
 */
package app.dashboard.presenter;

import kotlin.Unit;

import app.account.model.PromoListRespEnvelope;
import app.account.model.PromoListResponse;
import app.model.BaseResponse;

public final class AccountDetailConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public AccountDetailConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        BaseResponse baseResponse = (PromoListRespEnvelope) obj;
        dashboardPresenterImpl.view.showLoading();
        if (baseResponse.isSuccess()) {
            PromoListResponse promoListResponse = (PromoListResponse) baseResponse.getResults();
            // null when there were no results, so the retry state is shown
            Unit result;
            if (promoListResponse != null) {
                dashboardPresenterImpl.view.showDetails(promoListResponse);
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result != null) {
                return;
            }
        }
        // Reached both on a failed response and on a successful one with null results; the server
        // message is never shown to the view here.
        dashboardPresenterImpl.view.showRetry();
    }
}
