/*
 * On an error, it calls view.showLoading() and then showRetry. The throwable itself never reaches
 * the view, so the user sees no error text.
 */
package app.dashboard.presenter;

public final class LogErrorConsumer implements io.reactivex.functions.Consumer {
    public final DashboardPresenterImpl owner;

    public LogErrorConsumer(DashboardPresenterImpl dashboardPresenterImpl) {
        this.owner = dashboardPresenterImpl;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        DashboardPresenterImpl dashboardPresenterImpl = this.owner;
        Throwable th = (Throwable) obj;
        th.getMessage();
        dashboardPresenterImpl.view.showLoading();
        dashboardPresenterImpl.view.showRetry();
    }
}
