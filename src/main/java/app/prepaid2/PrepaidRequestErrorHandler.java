/*
 * Sends a throwable from the PLN presenter's prepaid product request to the view's onError with
 * PLN_PREPAID_REQUEST, the status PrepaidProductHandler uses for failed responses.
 */
package app.prepaid2;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidRequestErrorHandler implements io.reactivex.functions.Consumer {
    public final PlnPresenter owner;

    @Override
    public final void accept(Object o) {
        PlnPresenter plnPresenter = this.owner;
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(plnPresenter, "this$0");
        ResponseListener responseListener = plnPresenter.view;
        // Throws on a null throwable before onError runs.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        responseListener.onError(it, RequestStatus.PLN_PREPAID_REQUEST);
    }

    public PrepaidRequestErrorHandler(PlnPresenter plnPresenter) {
        this.owner = plnPresenter;
    }
}
