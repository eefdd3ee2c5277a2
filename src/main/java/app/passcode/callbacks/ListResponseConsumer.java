/*
 * Handles a TransferHistoryListResult for TransferPresenterImpl. It calls showLoading, then sends
 * a non-empty history list to showTransferHistory. It reports an empty list as a DATA_EMPTY
 * message and any other outcome through showErrorMessage.
 */
package app.passcode.callbacks;

import java.util.Collection;

import app.feature.listener.RequestStatus;
import app.transfer.inquiry.TransferHistoryListResponseModel;
import app.transfer.inquiry.TransferHistoryListResult;

import io.reactivex.functions.Consumer;

public final class ListResponseConsumer implements Consumer {
    public final TransferPresenterImpl presenter;

    @Override
    public final void accept(Object o) {
        TransferPresenterImpl this$0 = this.presenter;
        TransferHistoryListResult it = (TransferHistoryListResult) o;
        this$0.view.showLoading();
        if (it.isSuccess()) {
            TransferHistoryListResponseModel transferHistoryListResponseModel = it.getResults();
            if (transferHistoryListResponseModel != null) {
                Collection listTransferHistory = transferHistoryListResponseModel.getListTransferHistory();
                // A null list counts as empty. For example, a success whose list has zero entries
                // is sent to onMessage with DATA_EMPTY, not shown as an error.
                if ((listTransferHistory == null || listTransferHistory.isEmpty() ? 1 : 0) == 0) {
                    this$0.view.showTransferHistory(transferHistoryListResponseModel.getListTransferHistory());
                } else {
                    this$0.view.onMessage(it.getMessage(), RequestStatus.DATA_EMPTY);
                }
                // Returning after either branch keeps a success with results from reaching the
                // generic error below.
                return;
            }
        }
        // Reached on failure, or on a success whose results are null.
        app.util2.AppUtilsKt.showErrorMessage(this$0.view, it.getMessage());
    }

    public ListResponseConsumer(TransferPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
