package app.dashboard.presenter;

import app.dashboard.DashboardView;

/**
 * Error handler. The empty state is shown before the throwable is handed on, on every error.
 */
public final class ShowLoadErrorConsumer implements p.c.p.e {
    public final DashboardPresenterImpl owner;

    public ShowLoadErrorConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // p.c.p.e
    public final void f(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        dashboardPresenterImpl.view.showEmptyState();
        DashboardView dashboardView = dashboardPresenterImpl.view;
        m.g.a.c.b.b.t0(dashboardView, th, null, 2, null);
    }
}
