/*
 * Toggles the transfer detail section on the confirmation screen. Each click flips a shared
 * boolean, then expands or collapses the detail layout and swaps the arrow drawable at the end of
 * the title to match.
 */
package app.transfer.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.transferNew.view.TransferConfirmationActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.TransferConfirmationBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ExpandDetailListener implements View.OnClickListener {
    /**
     * The open state lives in a BooleanRef supplied by the creator. It therefore persists between
     * clicks and is shared with anything else holding the same ref.
     */
    public final Ref.BooleanRef isExpanded;
    public final TransferConfirmationBinding binding;

    public ExpandDetailListener(Ref.BooleanRef isExpanded, TransferConfirmationBinding binding) {
        this.isExpanded = isExpanded;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        Ref.BooleanRef isExpanded = this.isExpanded;
        TransferConfirmationBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(isExpanded, "$isExpanded");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Example: with the element false before a click, it becomes true, the layout expands and
        // select_atas is shown. The next click sets it back to false and shows select_bawah.
        boolean expanded = !isExpanded.element;
        isExpanded.element = expanded;
        if (expanded) {
            LinearLayout detailLayout = binding.subLayoutDropDownDetailTransfer;
            Intrinsics.checkNotNullExpressionValue(detailLayout, "rlTransferDetail");
            ViewExtensionsKt.expand(detailLayout);
            binding.tvTitleTransferDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_atas, 0);
            return;
        }
        LinearLayout detailLayout2 = binding.subLayoutDropDownDetailTransfer;
        Intrinsics.checkNotNullExpressionValue(detailLayout2, "rlTransferDetail");
        ViewExtensionsKt.collapse(detailLayout2);
        binding.tvTitleTransferDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.select_bawah, 0);
    }
}
