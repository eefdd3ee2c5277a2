/*
 * Passes a request-money counting error to the view's onError tagged COUNTING_REQUEST_MONEY,
 * without any showLoading or showEmptyState call first.
 */
package app.dashboard.presenter;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class CountingErrorConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public CountingErrorConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        ResponseListener responseListener = dashboardPresenterImpl.view;
        responseListener.onError(th, RequestStatus.COUNTING_REQUEST_MONEY);
    }
}
