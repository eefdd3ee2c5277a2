/*
 * Runs when a history item is confirmed. It stores the item's id as the activity's pending
 * passcode request, then asks for the passcode with an AccountPasscodeCallback bound to the same
 * activity and item.
 */
package app.transfer.listener;

import com.elvera.mbanking.view.transferNew.view.TransferNewActivity;

import app.transfer.inquiry.TransferHistoryResponseModel;
import app.ui.sheet.ConfirmationBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class SourceSelectedListener implements ConfirmationBottomSheet.FillListener {
    public final TransferNewActivity activity;
    public final TransferHistoryResponseModel item;

    public SourceSelectedListener(TransferNewActivity activity, TransferHistoryResponseModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onFill() {
        TransferNewActivity activity = this.activity;
        TransferHistoryResponseModel item = this.item;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The id is stored before the dialog opens, so it is already set when the passcode
        // callback runs.
        activity.pendingPasscodeRequest = item.getId();
        TransferNewActivity.showPasscodeDialog(activity, new AccountPasscodeCallback(activity, item));
    }
}
