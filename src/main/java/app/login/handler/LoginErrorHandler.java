/*
 * Error callback for the version-check retry that LoginRetryHandler starts. Any Throwable goes
 * straight to the deposito presenter's view as an error with status NO_TYPE, and no further retry
 * follows.
 */
package app.login.handler;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorHandler implements io.reactivex.functions.Consumer {

    /**
     * Presenter whose view field receives the error on each accept.
     */
    public final DepositoPresenterImpl presenter;

    public LoginErrorHandler(DepositoPresenterImpl depositoPresenterImpl) {
        this.presenter = depositoPresenterImpl;
    }

    @Override
    public final void accept(Object obj) {
        DepositoPresenterImpl presenterImpl = this.presenter;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(presenterImpl, "this$0");
        ResponseListener responseListener = presenterImpl.view;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.NO_TYPE);
    }
}
