package app.login.handler;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import d.z.c.j_2;

/**
 * Sends any error on the login stream to the deposito view as NO_TYPE, with no status-code
 * handling. LoginRetryHandler is where 401 and 403 get special handling.
 */
public final class LoginErrorHandler implements p.c.p.e {

    public final DepositoPresenterImpl presenter;

    public LoginErrorHandler(DepositoPresenterImpl depositoPresenterImpl) {
        this.presenter = depositoPresenterImpl;
    }

    @Override
    public final void f(Object obj) {
        DepositoPresenterImpl presenterImpl = this.presenter;
        Throwable th = (Throwable) obj;
        j_2.f(presenterImpl, "this$0");
        ResponseListener responseListener = presenterImpl.view;
        j_2.e(th, "it");
        responseListener.onError(th, RequestStatus.NO_TYPE);
    }
}
