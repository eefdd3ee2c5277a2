package app.account.summary;

import d.z.c.j_2;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

/**
 * Forwards a failed provider request to the view as an error tagged PROVIDER_REQUEST, so the view
 * can tell it from other requests.
 */
public final class ProviderErrorHandler implements p.c.p.e {
    public final AccountSummaryPresenter owner;

    @Override
    public final void f(Object obj) {
        AccountSummaryPresenter this$0 = this.owner;
        Throwable th = (Throwable) obj;
        j_2.f(this$0, "this$0");
        ResponseListener responseListener = this$0.view;
        j_2.e(th, "it");
        responseListener.onError(th, RequestStatus.PROVIDER_REQUEST);
    }

    public ProviderErrorHandler(AccountSummaryPresenter accountSummaryPresenter) {
        this.owner = accountSummaryPresenter;
    }
}
