/*
 * Runnable that keeps one EmptyStateBinding. When run, it fades out the container view and makes
 * emptyState and button visible. Because it holds the binding it was built with, posting it to run
 * later acts on those same views.
 */
package app.deleteaccount.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.view.deleteaccount.StatusDeletionActivity;

import app.ui.binding.EmptyStateBinding;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StatusDeletionRunnable implements Runnable {
    public StatusDeletionRunnable(EmptyStateBinding binding) {
        this.binding = binding;
    }
    public final EmptyStateBinding binding;

    @Override
    public final void run() {
        EmptyStateBinding this_apply = binding;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        LinearLayout linearLayout = this_apply.container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSuccess");
        // fadeOut is started before the other two views are made visible.
        ViewExtensionsKt.fadeOut(linearLayout);
        // Both views are shown unconditionally.
        this_apply.emptyState.setVisibility(View.VISIBLE);
        this_apply.button.setVisibility(View.VISIBLE);
    }
}
