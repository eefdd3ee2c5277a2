/*
 * Listener for the recipient name reported by RtgsTransferSheet. It writes the name into the
 * activity's responseData and then calls startConfirmation. That order means confirmation begins
 * with the new name in place. A null name is rejected by checkNotNullParameter before either step
 * runs.
 */
package transfermethod.ui;

import com.elvera.mbanking.view.transfermethod.TransferMethodActivity;

import app.ui.sheet.RtgsTransferSheet;
import kotlin.jvm.internal.Intrinsics;

public final class TransferRecipientListener implements RtgsTransferSheet.OnRecipientNameListener {
    public final TransferMethodActivity activity;

    public TransferRecipientListener(TransferMethodActivity transferMethodActivity) {
        this.activity = transferMethodActivity;
    }

    @Override // app.ui.sheet.RtgsTransferSheet.OnRecipientNameListener
    public final void onRecipientName(String recipientName) {
        TransferMethodActivity transferMethodActivity = this.activity;
        Intrinsics.checkNotNullParameter(transferMethodActivity, "this$0");
        Intrinsics.checkNotNullParameter(recipientName, "recipientName");
        transferMethodActivity.responseData.setRecipientName(recipientName);
        transferMethodActivity.startConfirmation();
    }
}
