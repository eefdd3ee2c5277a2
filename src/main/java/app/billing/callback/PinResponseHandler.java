/*
 * Consumer for a DalderioPayResponse on the history screen: a successful response goes to
 * showNewRef, and a failed one is sorted by message code into a blocked-account message, a
 * wrong-PIN message or a generic error.
 */
package app.billing.callback;

import app.billing.ui.HistoryView;
import app.feature.listener.RequestStatus;

import kotlin.jvm.internal.Intrinsics;

import dalderio.pay.model.DalderioPayResponse;

import io.reactivex.functions.Consumer;

public final class PinResponseHandler implements Consumer {
    public final HistoryPresenterImpl activity;

    @Override
    public final void accept(Object param) {
        HistoryPresenterImpl this$0 = this.activity;
        DalderioPayResponse response = (DalderioPayResponse) param;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (response.isSuccess()) {
            HistoryView historyView = this$0.view;
            Intrinsics.checkNotNullExpressionValue(response, "response");
            historyView.showNewRef(response);
            return;
        }

        // Message codes are read only once isSuccess is false. "M11" maps to BLOCKED_ACCOUNT and
        // "M10" to WRONG_PIN, and each is passed to onMessage with the response's message.
        String messageCode = response.getMessageCode();
        if (Intrinsics.areEqual(messageCode, "M11")) {
            this$0.view.onMessage(response.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
            return;
        }

        if (Intrinsics.areEqual(messageCode, "M10")) {
            this$0.view.onMessage(response.getMessage(), RequestStatus.WRONG_PIN);
            return;
        }

        // Any other code, including a null one, falls through to this generic error path.
        app.util2.AppUtilsKt.showErrorMessage(this$0.view, response.getMessage());
    }

    public PinResponseHandler(HistoryPresenterImpl historyPresenterImpl) {
        this.activity = historyPresenterImpl;
    }
}
