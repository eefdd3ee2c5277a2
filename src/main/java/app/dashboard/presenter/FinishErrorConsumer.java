package app.dashboard.presenter;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Error handler. showLoading runs before the throwable is forwarded to the view tagged
 * FINISHACTIVITY.
 */
public final class FinishErrorConsumer implements p.c.p.e {
    public final DashboardPresenterImpl owner;

    public FinishErrorConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // p.c.p.e
    public final void f(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        dashboardPresenterImpl.view.showLoading();
        ResponseListener responseListener = dashboardPresenterImpl.view;
        responseListener.onError(th, RequestStatus.FINISHACTIVITY);
    }
}
