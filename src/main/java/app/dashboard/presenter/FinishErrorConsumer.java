/*
 * Passes an error from the account-list request to the view's onError tagged FINISHACTIVITY, after
 * calling view.showLoading().
 */
package app.dashboard.presenter;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class FinishErrorConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public FinishErrorConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        dashboardPresenterImpl.view.showLoading();
        ResponseListener responseListener = dashboardPresenterImpl.view;
        responseListener.onError(th, RequestStatus.FINISHACTIVITY);
    }
}
