/*
 * Handles a VATransferResponse for TransferPresenterImpl after showLoading. A success passes the
 * whole response to showAccountDetail. A failure is sorted by message code into a BLOCKED_ACCOUNT
 * or WRONG_PIN message, or a generic error.
 */
package app.passcode.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.feature.listener.RequestStatus;
import app.feature.listener.ResponseListener;
import app.model.VATransferResponse;
import app.transfer.listener.TransferView;

import io.reactivex.functions.Consumer;

public final class PinCheckConsumer implements Consumer {
    public final TransferPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        VATransferResponse it = (VATransferResponse) o;
        this$0.view.showLoading();
        // The same view is also used through its ResponseListener type for the message and error
        // calls.
        ResponseListener responseListener = this$0.view;
        if (it.isSuccess()) {
            TransferView transferView = this$0.view;
            transferView.showAccountDetail(it);
        } else {
            // "M11" maps to BLOCKED_ACCOUNT and "M10" to WRONG_PIN; any other code, including
            // null, goes to showErrorMessage.
            if (Intrinsics.areEqual(it.getMessageCode(), "M11")) {
                responseListener.onMessage(it.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
            } else if (Intrinsics.areEqual(it.getMessageCode(), "M10")) {
                responseListener.onMessage(it.getMessage(), RequestStatus.WRONG_PIN);
            } else {
                app.util2.AppUtilsKt.showErrorMessage(responseListener, it.getMessage());
            }
        }
    }

    public PinCheckConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
