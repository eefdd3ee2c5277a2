/*
 * Sends a confirm-request failure to the password presenter's view. The emitted item is cast to
 * Throwable and forwarded to view.onError with RequestStatus.NO_TYPE as the status.
 */
package app.pin;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmErrorConsumer implements io.reactivex.functions.Consumer {
    public final PasswordPresenterImpl presenter;

    public ConfirmErrorConsumer(PasswordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        PasswordPresenterImpl presenter = this.presenter;
        Throwable response = (Throwable) result;

        // The null checks run before the view is read, so a null presenter or throwable stops here
        // with an exception.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ResponseListener view = presenter.view;
        Intrinsics.checkNotNullExpressionValue(response, "it");
        view.onError(response, RequestStatus.NO_TYPE);
    }
}
