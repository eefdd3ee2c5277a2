/*
 * Handles a ResultListResponse from a transfer submission for TransferPresenterImpl. It calls
 * hideLoading first, then shows the transfer detail on success with results. Codes "M10" and "M11"
 * become WRONG_PIN and BLOCKED_ACCOUNT messages, and everything else is shown through
 * showErrorMessage.
 */
package app.passcode.callbacks;

import kotlin.jvm.internal.Intrinsics;

import app.billing.model.ResultListResponse;
import app.feature.listener.RequestStatus;
import app.model.TransferOtherSuccessResult;
import app.transfer.listener.TransferView;

import io.reactivex.functions.Consumer;

public final class SubmitResponseConsumer implements Consumer {
    public final TransferPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        ResultListResponse it = (ResultListResponse) o;
        // This consumer calls hideLoading, where most callbacks in this package call showLoading.
        this$0.view.hideLoading();
        if (it.isSuccess()) {
            TransferOtherSuccessResult transferOtherSuccessResult = it.getResults();
            if (transferOtherSuccessResult != null) {
                TransferView transferView = this$0.view;
                // The whole response, not only its results, goes to showTransferDetail; the null
                // check only guards that results exist.
                transferView.showTransferDetail(it);
                return;
            }
        } else if (Intrinsics.areEqual(it.getMessageCode(), "M10")) {
            this$0.view.onMessage(it.getMessage(), RequestStatus.WRONG_PIN);
            return;
        } else if (Intrinsics.areEqual(it.getMessageCode(), "M11")) {
            this$0.view.onMessage(it.getMessage(), RequestStatus.BLOCKED_ACCOUNT);
            return;
        }
        // Reached on a failure with any other code, or on a success whose results are null.
        app.util2.AppUtilsKt.showErrorMessage(this$0.view, it.getMessage());
    }

    public SubmitResponseConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
