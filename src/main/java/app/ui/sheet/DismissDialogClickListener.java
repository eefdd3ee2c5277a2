/*
 * Click handler that closes the bottom sheet of its CitizenshipSheet without reporting any
 * selection, unlike PickItemClickListener, which reports first.
 */
package app.ui.sheet;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final CitizenshipSheet owner;

    @Override
    public final void onClick(View view) {
        CitizenshipSheet owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getBottomSheet().dismiss();
    }

    public DismissDialogClickListener(CitizenshipSheet owner) {
        this.owner = owner;
    }
}
