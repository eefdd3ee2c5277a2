/*
 * Confirms one transfer type tapped in a TransferTypeSheet: the sheet re-renders its type list,
 * reports the captured type to its listener, then dismisses itself.
 */
package app.ui.sheet;

import android.view.View;

import app.qris.model.TransferMNCType;

public final class ConfirmClickListener implements View.OnClickListener {
    public final TransferTypeSheet owner;
    public final TransferMNCType data;

    @Override
    public final void onClick(View view) {
        TransferTypeSheet owner = this.owner;
        TransferMNCType data = this.data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
        owner.renderTypeList();
        owner.getListener().onTypeSelected(data);
        // Dismissal comes last, after the listener has already received the selection.
        owner.dismiss();
    }

    public ConfirmClickListener(TransferTypeSheet owner, TransferMNCType data) {
        this.owner = owner;
        this.data = data;
    }
}
