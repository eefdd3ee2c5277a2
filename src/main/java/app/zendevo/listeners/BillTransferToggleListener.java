/*
 * Click handler that shows or hides the transfer detail section. The expanded flag is a shared
 * Kotlin BooleanRef, so its state lasts across taps and is visible to the code that created it.
 */
package app.zendevo.listeners;

import android.view.View;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.TransferDetailBinding;

public final class BillTransferToggleListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.BooleanRef expanded;
    public final TransferDetailBinding binding;

    public BillTransferToggleListener(kotlin.jvm.internal.Ref.BooleanRef expanded, TransferDetailBinding binding) {
        this.expanded = expanded;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        // The flag flips before toggleExpand runs, so the section and the drop-down icon get the
        // new state. For example, false becomes true and toggleExpand receives true.
        expanded.element = !expanded.element;
        ViewExtensionsKt.toggleExpand(binding.rlTransferDetail, expanded.element, binding.imgDropDown);
    }
}
