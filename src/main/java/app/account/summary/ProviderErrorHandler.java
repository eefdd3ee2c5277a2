/*
 * Forwards an RxJava error to the account summary presenter's view, tagged as a provider request
 * failure so the view can tell it apart from other request kinds.
 */
package app.account.summary;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;

public final class ProviderErrorHandler implements io.reactivex.functions.Consumer {
    public final AccountSummaryPresenter owner;

    @Override
    public final void accept(Object obj) {
        AccountSummaryPresenter this$0 = this.owner;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ResponseListener responseListener = this$0.view;
        // Fails fast on a null Throwable rather than passing null to onError; ProviderListHandler
        // uses the same PROVIDER_REQUEST tag for its message path.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        responseListener.onError(th, RequestStatus.PROVIDER_REQUEST);
    }

    public ProviderErrorHandler(AccountSummaryPresenter accountSummaryPresenter) {
        this.owner = accountSummaryPresenter;
    }
}
