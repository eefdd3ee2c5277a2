package app.prepaid2;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import d.z.c.j_2;

/**
 * Error callback for the status check. The throwable reaches the view tagged
 * PLN_CHECK_STATUS_REQUEST.
 */
public final class CheckStatusErrorHandler implements p.c.p.e {
    public final TrxPresenter owner;

    @Override
    public final void f(Object o) {
        TrxPresenter trxPresenter = this.owner;
        Throwable it = (Throwable) o;
        j_2.f(trxPresenter, "this$0");
        ResponseListener responseListener = trxPresenter.view;
        j_2.e(it, "it");
        responseListener.onError(it, RequestStatus.PLN_CHECK_STATUS_REQUEST);
    }

    public CheckStatusErrorHandler(TrxPresenter trxPresenter) {
        this.owner = trxPresenter;
    }
}
