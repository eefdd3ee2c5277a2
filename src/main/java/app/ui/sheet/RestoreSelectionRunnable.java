/*
 * Scrolls SourceAccountSheet2's recycler list so that the adapter's selected row is shown.
 */
package app.ui.sheet;

import com.elvera.mbanking.databinding.RecyclerList3Binding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls scrollToPosition with the adapter's selectedPosition and retries with 0 on IllegalArgumentException. Any
 * other exception propagates.
 */
public final class RestoreSelectionRunnable implements Runnable {

    /**
     * Binding whose recyclerView is scrolled; it is captured so the runnable can be posted and run
     * later.
     */
    public final RecyclerList3Binding binding;
    /**
     * The selected position is read from this fragment's adapter when run() executes, not when the
     * runnable is built, so a selection made in between is used.
     */
    public final SourceAccountSheet2 fragment;

    public RestoreSelectionRunnable(RecyclerList3Binding binding, SourceAccountSheet2 fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecyclerList3Binding binding = this.binding;
        SourceAccountSheet2 fragment = this.fragment;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            binding.recyclerView.scrollToPosition(fragment.getAdapter().getSelectedPosition());
        } catch (IllegalArgumentException e) {
            binding.recyclerView.scrollToPosition(0);
        }
    }
}
