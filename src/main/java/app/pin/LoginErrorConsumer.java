package app.pin;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes a login failure on to the PIN presenter's view. The emitted item is cast to Throwable and
 * sent to view.onError with RequestStatus.NO_TYPE.
 */
public final class LoginErrorConsumer implements io.reactivex.functions.Consumer {
    public final PinPresenterImpl presenter;

    public LoginErrorConsumer(PinPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        PinPresenterImpl presenter = this.presenter;
        Throwable response = (Throwable) result;

        // Null checks on the presenter and the throwable run before the view is read.
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ResponseListener view = presenter.view;
        Intrinsics.checkNotNullExpressionValue(response, "it");
        view.onError(response, RequestStatus.NO_TYPE);
    }

}
