/*
 * Removes the canceled status from the request-money filter when its chip is tapped. It drops
 * status id 3 from selectedStatusIds, fades the chip out, hides it, and calls removeFilter with
 * the chip's label.
 */
package app.requestmoney.listener;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;

import com.elvera.mbanking.databinding.RequestMoneyBinding;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class CanceledChipListener implements View.OnClickListener {
    public final RequestMoneyActivity activity;
    public final RequestMoneyBinding binding;

    public CanceledChipListener(RequestMoneyActivity activity, RequestMoneyBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyActivity activity = this.activity;
        RequestMoneyBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The boxed Integer removes the value 3 by equality. If selectedStatusIds is a List, a
        // plain int would remove the element at index 3 instead. Id 3 matches the position of
        // canceled in the status list that FilterStatusClickListener builds.
        activity.selectedStatusIds.remove(Integer.valueOf(3));
        Intrinsics.checkNotNullExpressionValue(view, "it");
        activity.fadeOutView(view);
        Chip chip = binding.chipCanceled;
        Intrinsics.checkNotNullExpressionValue(chip, "chipCanceled");
        ViewExtensionsKt.hide(chip);
        // The filter is removed by the chip's displayed text, not by its id.
        activity.removeFilter(binding.chipCanceled.getText().toString());
    }
}
