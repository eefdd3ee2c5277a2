/*
 * Sends a throwable from the PLN presenter's prepaid inquiry to the view's onError with
 * PLN_PREPAID_INQUIRY_REQUEST, the status PrepaidInquiryHandler also uses for failed responses.
 */
package app.prepaid2;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidErrorHandler implements io.reactivex.functions.Consumer {
    public final PlnPresenter owner;

    @Override
    public final void accept(Object o) {
        PlnPresenter plnPresenter = this.owner;
        Throwable it = (Throwable) o;
        // Throws if the presenter passed to the constructor was null.
        Intrinsics.checkNotNullParameter(plnPresenter, "this$0");
        ResponseListener responseListener = plnPresenter.view;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        responseListener.onError(it, RequestStatus.PLN_PREPAID_INQUIRY_REQUEST);
    }

    public PrepaidErrorHandler(PlnPresenter plnPresenter) {
        this.owner = plnPresenter;
    }
}
