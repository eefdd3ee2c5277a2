/*
 * Removes the rejected status from the request-money filter when its chip is tapped. It drops
 * status id 2 from selectedStatusIds, fades out and hides chipRejected, and calls removeFilter
 * with the chip's label.
 */
package app.requestmoney.listener;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;

import com.elvera.mbanking.databinding.RequestMoneyBinding;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RejectedChipListener implements View.OnClickListener {
    public final RequestMoneyActivity activity;
    public final RequestMoneyBinding binding;

    public RejectedChipListener(RequestMoneyActivity activity, RequestMoneyBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyActivity activity = this.activity;
        RequestMoneyBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Integer.valueOf makes this a removal of the value 2. If selectedStatusIds is a List, a
        // plain int would remove the element at index 2. Rejected is third, id 2, in the filter
        // sheet's status list.
        activity.selectedStatusIds.remove(Integer.valueOf(2));
        Intrinsics.checkNotNullExpressionValue(view, "it");
        activity.fadeOutView(view);
        Chip chip = binding.chipRejected;
        Intrinsics.checkNotNullExpressionValue(chip, "chipRejected");
        ViewExtensionsKt.hide(chip);
        // The filter entry is found by the chip's visible label, not by the numeric id.
        activity.removeFilter(binding.chipRejected.getText().toString());
    }
}
