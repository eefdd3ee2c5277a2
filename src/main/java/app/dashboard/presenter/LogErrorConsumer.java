package app.dashboard.presenter;

/**
 * Error handler. The throwable never reaches the view, and every failure ends in the retry state.
 */
public final class LogErrorConsumer implements p.c.p.e {
    public final DashboardPresenterImpl owner;

    public LogErrorConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // p.c.p.e
    public final void f(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        th.getMessage();
        dashboardPresenterImpl.view.showLoading();
        dashboardPresenterImpl.view.showRetry();
    }
}
