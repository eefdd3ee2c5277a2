/*
 * Toggles the sub-transaction detail section of the success screen open or closed on each click.
 */
package app.pelvelin.ui;

import android.view.View;

import kotlin.jvm.internal.Ref;

import com.elvera.mbanking.databinding.ActivityBiFastSuccessBinding;
import app.format.ViewExtensionsKt;

public final class SuccessExpandToggleListener implements View.OnClickListener {
    /**
     * This box is shared with whoever built the listener, so the expanded state persists between
     * clicks.
     */
    public final Ref.BooleanRef isExpanded;
    public final ActivityBiFastSuccessBinding binding;

    @Override
    public final void onClick(View v) {
        // The flag is inverted before toggleExpand runs, so a section that starts collapsed opens
        // on the first click.
        isExpanded.element = !isExpanded.element;
        ViewExtensionsKt.toggleExpand(binding.llSubTrxDetail, isExpanded.element, binding.imgDropDown);
    }

    public SuccessExpandToggleListener(Ref.BooleanRef isExpanded, ActivityBiFastSuccessBinding binding) {
        this.isExpanded = isExpanded;
        this.binding = binding;
    }
}
