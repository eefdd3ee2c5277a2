/*
 * Scrolls AccountSelectSheet's rvContainerList to the row its adapter marks as selected.
 */
package app.ui.sheet;

import com.elvera.mbanking.databinding.BottomSheetSourceAccountWithButtonBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls scrollToPosition with the adapter's selectedPosition and retries with 0 on IllegalArgumentException. Any
 * other exception propagates.
 */
public final class ScrollPositionRunnable implements Runnable {
    /**
     * Binding that owns rvContainerList, the only view this runnable touches.
     */
    public final BottomSheetSourceAccountWithButtonBinding binding;
    /**
     * The adapter's selected position is read when run() executes, so the scroll uses the
     * selection at that moment rather than at construction.
     */
    public final AccountSelectSheet owner;

    public ScrollPositionRunnable(BottomSheetSourceAccountWithButtonBinding binding, AccountSelectSheet owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void run() {
        BottomSheetSourceAccountWithButtonBinding binding = this.binding;
        AccountSelectSheet owner = this.owner;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        try {
            binding.rvContainerList.scrollToPosition(owner.getAdapter().getSelectedPosition());
        } catch (IllegalArgumentException e) {
            binding.rvContainerList.scrollToPosition(0);
        }
    }
}
