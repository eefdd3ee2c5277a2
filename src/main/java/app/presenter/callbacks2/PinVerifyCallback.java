/*
 * Interprets a PaymentResultResponse for CyviZoPresenterImpl after clearing the loading state.
 * Success shows the payment result. On failure, the message code picks the reaction: "M11" reports
 * the message as BLOCKED_ACCOUNT, "M10" as WRONG_PIN, and any other code, including a null one,
 * falls back to a generic error message.
 */
package app.presenter.callbacks2;

import app.feature.listener.RequestStatus;
import app.cyvizo.flow.CyviZoView;
import app.cyvizo.model.PaymentResultResponse;
import kotlin.jvm.internal.Intrinsics;

public final class PinVerifyCallback implements io.reactivex.functions.Consumer {
    public final CyviZoPresenterImpl presenter;

    public PinVerifyCallback(CyviZoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        CyviZoPresenterImpl cyviZoPresenterImpl = this.presenter;
        PaymentResultResponse paymentResultResponse = (PaymentResultResponse) obj;
        Intrinsics.checkNotNullParameter(cyviZoPresenterImpl, "this$0");
        cyviZoPresenterImpl.view.setLoading(false);
        if (paymentResultResponse.isSuccess()) {
            CyviZoView cyviZoView = cyviZoPresenterImpl.view;
            Intrinsics.checkNotNullExpressionValue(paymentResultResponse, "it");
            cyviZoView.showPaymentResult(paymentResultResponse);
            return;
        }
        // areEqual compares in a null-safe way, so a missing message code skips both checks
        // instead of throwing. The order of the two checks does not matter, because a code can
        // match only one of them.
        if (Intrinsics.areEqual(paymentResultResponse.getMessageCode(), "M11")) {
            cyviZoPresenterImpl.view.onMessage(paymentResultResponse.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
        } else if (Intrinsics.areEqual(paymentResultResponse.getMessageCode(), "M10")) {
            cyviZoPresenterImpl.view.onMessage(paymentResultResponse.getMessage(), RequestStatus.WRONG_PIN);
        } else {
            app.util2.AppUtilsKt.showErrorMessage(cyviZoPresenterImpl.view, paymentResultResponse.getMessage());
        }
    }
}
