/*
 * Forwards a throwable from the e-wallet presenter's provider request to the view's onError,
 * tagged DATA_PACKAGE_PROVIDER_REQUEST, the same status the failed-response path of
 * PackageDataHandler uses.
 */
package app.datapackage;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class PackageErrorHandler implements io.reactivex.functions.Consumer {
    public final EWalletPresenter owner;

    @Override
    public final void accept(Object o) {
        EWalletPresenter eWalletPresenter = this.owner;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(eWalletPresenter, "this$0");
        ResponseListener responseListener = eWalletPresenter.view;
        // Throws on a null throwable before onError is called.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST);
    }

    public PackageErrorHandler(EWalletPresenter eWalletPresenter) {
        this.owner = eWalletPresenter;
    }
}
