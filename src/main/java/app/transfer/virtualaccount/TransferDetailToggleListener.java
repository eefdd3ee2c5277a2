/*
 * Flips a shared expanded flag on each click and has the detail panel and drop-down icon redrawn
 * to match it.
 */
package app.transfer.virtualaccount;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import com.elvera.mbanking.databinding.ActivityTransferVaconfirmationBinding;
import app.format.ViewExtensionsKt;

/**
 * Toggles the expanded state of the transfer detail panel.
 */
public final class TransferDetailToggleListener implements View.OnClickListener {
    /**
     * The flag is shared by reference, so any other code that holds the same BooleanRef sees the
     * current state.
     */
    public final BooleanRef isExpanded;
    public final ActivityTransferVaconfirmationBinding binding;

    public TransferDetailToggleListener(BooleanRef isExpanded, ActivityTransferVaconfirmationBinding binding) {
        this.isExpanded = isExpanded;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // The flag is inverted before toggleExpand is called, so the view gets the new state;
        // starting from false, the first click passes true.
        isExpanded.element = !isExpanded.element;
        RelativeLayout panel = binding.rlTransferDetail;
        Intrinsics.checkNotNullExpressionValue(panel, "rlTransferDetail");
        AppCompatImageView dropDown = binding.imgDropDown;
        Intrinsics.checkNotNullExpressionValue(dropDown, "imgDropDown");
        ViewExtensionsKt.toggleExpand(panel, isExpanded.element, dropDown);
    }
}
