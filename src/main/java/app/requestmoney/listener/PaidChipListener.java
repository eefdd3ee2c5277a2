/*
 * Removes the paid status from the request-money filter when its chip is tapped. It drops status
 * id 1 from selectedStatusIds, fades out and hides chipPaid, and calls removeFilter with the
 * chip's text.
 */
package app.requestmoney.listener;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;

import com.elvera.mbanking.databinding.RequestMoneyBinding;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PaidChipListener implements View.OnClickListener {
    public final RequestMoneyActivity activity;
    public final RequestMoneyBinding binding;

    public PaidChipListener(RequestMoneyActivity activity, RequestMoneyBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyActivity activity = this.activity;
        RequestMoneyBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The value 1 is boxed so it is removed by equality; if selectedStatusIds is a List, an
        // int argument would remove index 1 instead. Paid is the second label, id 1, in the filter
        // sheet's list.
        activity.selectedStatusIds.remove(Integer.valueOf(1));
        Intrinsics.checkNotNullExpressionValue(view, "it");
        activity.fadeOutView(view);
        Chip chip = binding.chipPaid;
        Intrinsics.checkNotNullExpressionValue(chip, "chipPaid");
        ViewExtensionsKt.hide(chip);
        // removeFilter identifies the entry by its displayed label, not by its id.
        activity.removeFilter(binding.chipPaid.getText().toString());
    }
}
