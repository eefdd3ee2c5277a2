package app.prepaid2;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import d.z.c.j_2;

/**
 * Error callback for the prepaid product request. It differs from the inquiry callback only by its
 * PLN_PREPAID_REQUEST tag.
 */
public final class PrepaidRequestErrorHandler implements p.c.p.e {
    public final PlnPresenter owner;

    @Override
    public final void f(Object o) {
        PlnPresenter plnPresenter = this.owner;
        Throwable it = (Throwable) o;
        j_2.f(plnPresenter, "this$0");
        ResponseListener responseListener = plnPresenter.view;
        j_2.e(it, "it");
        responseListener.onError(it, RequestStatus.PLN_PREPAID_REQUEST);
    }

    public PrepaidRequestErrorHandler(PlnPresenter plnPresenter) {
        this.owner = plnPresenter;
    }
}
