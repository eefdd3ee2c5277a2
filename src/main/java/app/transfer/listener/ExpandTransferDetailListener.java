/*
 * Flips the shared open flag for the transaction details on the transfer success screen.
 * ViewExtensionsKt.toggleExpand then shows or hides the detail layout and updates the drop-down
 * image together.
 */
package app.transfer.listener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.view.transferNew.view.TransferNewSuccessActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.TransferSuccessBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ExpandTransferDetailListener implements View.OnClickListener {
    /**
     * The open state is held in a caller-owned BooleanRef, so it survives from one click to the
     * next.
     */
    public final Ref.BooleanRef isExpanded;
    public final TransferSuccessBinding binding;

    public ExpandTransferDetailListener(Ref.BooleanRef isExpanded, TransferSuccessBinding binding) {
        this.isExpanded = isExpanded;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        Ref.BooleanRef isExpanded = this.isExpanded;
        TransferSuccessBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(isExpanded, "$isExpanded");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        isExpanded.element = !isExpanded.element;
        LinearLayout subTrxDetailLayout = binding.subTrxDetailLayout;
        Intrinsics.checkNotNullExpressionValue(subTrxDetailLayout, "llSubTrxDetail");
        // This value is read after the flip, so toggleExpand gets the state the section should now
        // have: false becomes true and expands, and true becomes false and collapses.
        boolean expanded = isExpanded.element;
        AppCompatImageView dropDownImage = binding.dropDownImage;
        Intrinsics.checkNotNullExpressionValue(dropDownImage, "imgDropDown");
        ViewExtensionsKt.toggleExpand(subTrxDetailLayout, expanded, dropDownImage);
    }
}
