/*
 * Backspace handler for PinInputSheet: removes the most recently entered digit, if any, and
 * refreshes the PIN indicators.
 */
package app.ui.sheet;

import android.view.View;

import java.util.List;

public final class RemoveLastClickListener implements View.OnClickListener {
    public final PinInputSheet owner;

    @Override
    public final void onClick(View view) {
        PinInputSheet owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // An empty digit list makes the tap a no-op: nothing is removed, redrawn or re-checked.
        if (owner.getPinDigits().size() != 0) {
            List<String> list = owner.getPinDigits();
            list.remove(list.size() - 1);
            owner.updatePinIndicators();
            // submitPinIfComplete still runs after a removal, so the sheet re-decides from the
            // shorter list.
            owner.submitPinIfComplete();
        }
    }

    public RemoveLastClickListener(PinInputSheet owner) {
        this.owner = owner;
    }
}
