package app.ui.sheet;

import app.ui.binding.RecyclerHomeBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Calls n0 with the adapter's selectedPosition and retries with 0 on IllegalArgumentException. Any
 * other exception propagates.
 */
public final class ScrollPositionRunnable implements Runnable {
    public final RecyclerHomeBinding binding;
    public final AccountSelectSheet owner;

    public ScrollPositionRunnable(RecyclerHomeBinding binding, AccountSelectSheet owner) {
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RecyclerHomeBinding binding = this.binding;
        AccountSelectSheet owner = this.owner;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        try {
            binding.recyclerView.n0(owner.adapter.selectedPosition);
        } catch (IllegalArgumentException e) {
            binding.recyclerView.n0(0);
        }
    }
}
