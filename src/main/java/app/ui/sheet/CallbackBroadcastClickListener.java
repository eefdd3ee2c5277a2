/*
 * Click handler for the date picker sheet's cancel action that calls onCancel on every
 * DateSelectionListener in the owner's listeners collection; with none registered, the click does
 * nothing.
 */
package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackBroadcastClickListener implements View.OnClickListener {
    public final DatePickerSheet owner;

    public CallbackBroadcastClickListener(DatePickerSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        DatePickerSheet owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (DatePickerSheet.DateSelectionListener listener : owner.listeners) {
            listener.onCancel();
        }
    }
}
