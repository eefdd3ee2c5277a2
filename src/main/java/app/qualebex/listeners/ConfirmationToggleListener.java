/*
 * On each click, applies the confirmation fragment's toggle and then inverts its isToggled flag.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.view.qualeBex.fragment.StepConfirmationDataCCFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationToggleListener implements View.OnClickListener {
    public final StepConfirmationDataCCFragment this$0;

    public ConfirmationToggleListener(StepConfirmationDataCCFragment stepConfirmationDataCCFragment) {
        this.this$0 = stepConfirmationDataCCFragment;
    }

    @Override
    public final void onClick(View view) {
        StepConfirmationDataCCFragment stepConfirmationDataCCFragment = this.this$0;
        Intrinsics.checkNotNullParameter(stepConfirmationDataCCFragment, "this$0");
        // applyToggle runs before the flag is flipped, so it sees the old isToggled value.
        // Swapping these two lines would make it act on the new state instead.
        stepConfirmationDataCCFragment.applyToggle();
        stepConfirmationDataCCFragment.isToggled = !stepConfirmationDataCCFragment.isToggled;
    }
}
