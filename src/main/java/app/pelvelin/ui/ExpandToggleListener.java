/*
 * Toggles the transfer-detail section of the confirmation screen open or closed on each click.
 */
package app.pelvelin.ui;

import android.view.View;

import kotlin.jvm.internal.Ref;

import com.elvera.mbanking.databinding.ActivityBiFastConfirmationBinding;
import app.format.ViewExtensionsKt;

public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * This is a mutable box shared with its creator, so the expanded state survives across clicks.
     */
    public final Ref.BooleanRef isExpanded;
    public final ActivityBiFastConfirmationBinding binding;

    @Override
    public final void onClick(View v) {
        // The flag flips first, and the new value drives the animation: false becomes true and the
        // section expands.
        isExpanded.element = !isExpanded.element;
        ViewExtensionsKt.toggleExpand(binding.rlTransferDetail, isExpanded.element, binding.imgDropDown);
    }

    public ExpandToggleListener(Ref.BooleanRef isExpanded, ActivityBiFastConfirmationBinding binding) {
        this.isExpanded = isExpanded;
        this.binding = binding;
    }
}
