/*
 * Handles an error from a dashboard request: it calls view.showLoading(), then hands the throwable
 * to showThrowableError.
 */
package app.dashboard.presenter;

import app.dashboard.DashboardView;

public final class DismissErrorConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public DismissErrorConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        // The view call runs before the error display, matching the order used by the response
        // consumers for the same view.
        dashboardPresenterImpl.view.showLoading();
        DashboardView dashboardView = dashboardPresenterImpl.view;
        app.util2.AppUtilsKt.showThrowableError(dashboardView, th);
    }
}
