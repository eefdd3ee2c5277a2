/*
 * Removes the unpaid status from the request-money filter when its chip is tapped. It drops status
 * id 0 from selectedStatusIds, fades out and hides chipUnpaid, and calls removeFilter with the
 * chip's label.
 */
package app.requestmoney.listener;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity;

import com.elvera.mbanking.databinding.RequestMoneyBinding;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UnpaidChipListener implements View.OnClickListener {
    public final RequestMoneyActivity activity;
    public final RequestMoneyBinding binding;

    public UnpaidChipListener(RequestMoneyActivity activity, RequestMoneyBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyActivity activity = this.activity;
        RequestMoneyBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Boxing matters most here. If selectedStatusIds is a List, remove(0) with an int would
        // delete its first element whatever it held, while Integer.valueOf(0) deletes only the
        // value 0.
        activity.selectedStatusIds.remove(Integer.valueOf(0));
        Intrinsics.checkNotNullExpressionValue(view, "it");
        activity.fadeOutView(view);
        Chip chip = binding.chipUnpaid;
        Intrinsics.checkNotNullExpressionValue(chip, "chipUnpaid");
        ViewExtensionsKt.hide(chip);
        // The filter entry to drop is chosen by the chip's text.
        activity.removeFilter(binding.chipUnpaid.getText().toString());
    }
}
