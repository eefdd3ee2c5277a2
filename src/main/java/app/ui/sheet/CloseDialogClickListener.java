/*
 * Click handler that dismisses its CheckBoxSheet's bottom sheet and leaves the checked-item list
 * untouched.
 */
package app.ui.sheet;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final CheckBoxSheet owner;

    @Override
    public final void onClick(View view) {
        CheckBoxSheet owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // Nothing is reported to any listener on this path.
        owner.getBottomSheet().dismiss();
    }

    public CloseDialogClickListener(CheckBoxSheet owner) {
        this.owner = owner;
    }
}
