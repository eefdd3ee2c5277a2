/*
 * Click handler that closes the bottom sheet of its RtgsTransferSheet when tapped; the clicked
 * view itself is ignored.
 */
package app.ui.sheet;

import android.view.View;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final RtgsTransferSheet owner;

    @Override
    public final void onClick(View view) {
        RtgsTransferSheet owner = this.owner;
        // Fails fast if the listener was built with a null owner.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getBottomSheet().dismiss();
    }

    public CancelDialogClickListener(RtgsTransferSheet owner) {
        this.owner = owner;
    }
}
