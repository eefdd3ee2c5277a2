/*
 * Handles an error from a dashboard request: it calls view.showEmptyState(), then passes the
 * throwable to showThrowableError to display.
 */
package app.dashboard.presenter;

import app.dashboard.DashboardView;

public final class ShowThrowableConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public ShowThrowableConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        // This view call comes before the error display, which keeps the same order as the
        // account-list response consumers.
        dashboardPresenterImpl.view.showEmptyState();
        DashboardView dashboardView = dashboardPresenterImpl.view;
        app.util2.AppUtilsKt.showThrowableError(dashboardView, th);
    }
}
