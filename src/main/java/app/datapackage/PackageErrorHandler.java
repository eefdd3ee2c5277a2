package app.datapackage;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import d.z.c.j_2;

/**
 * Error callback for the data-package provider request. It passes the throwable to the owner's
 * view, tagged DATA_PACKAGE_PROVIDER_REQUEST.
 */
public final class PackageErrorHandler implements p.c.p.e {
    public final EWalletPresenter owner;

    @Override
    public final void f(Object o) {
        EWalletPresenter eWalletPresenter = this.owner;
        Throwable th = (Throwable) o;
        j_2.f(eWalletPresenter, "this$0");
        ResponseListener responseListener = eWalletPresenter.view;
        j_2.e(th, "it");
        responseListener.onError(th, RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST);
    }

    public PackageErrorHandler(EWalletPresenter eWalletPresenter) {
        this.owner = eWalletPresenter;
    }
}
