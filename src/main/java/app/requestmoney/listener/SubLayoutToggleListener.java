/*
 * Toggles the drop-down section of the transfer confirmation screen. The activity's isProcessing
 * flag records whether the section is expanded. When the flag is false, a click sets it, rotates
 * arrowIcon to 180 and expands subLayoutDropDown; when it is true, a click clears it, rotates the
 * arrow back to 0 and collapses the section.
 */
package app.requestmoney.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyTransferConfirmationActivity;

import com.elvera.mbanking.databinding.TransferConfirmationBinding;
import app.format.ViewExtensionsKt;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SubLayoutToggleListener implements View.OnClickListener {
    public final RequestMoneyTransferConfirmationActivity activity;
    public final TransferConfirmationBinding binding;

    public SubLayoutToggleListener(RequestMoneyTransferConfirmationActivity activity, TransferConfirmationBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyTransferConfirmationActivity activity = this.activity;
        TransferConfirmationBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The flag flips at once, before the animation, so a second tap during the animation
        // reverses the toggle instead of repeating it.
        if(!activity.isProcessing) {
            activity.isProcessing = true;
            // Both directions use the same 300 duration, so expanding and collapsing look
            // symmetric.
            AppUtils.animateRotation(binding.arrowIcon, 180.0F, 300L);
            LinearLayout dropDown = binding.subLayoutDropDown;
            Intrinsics.checkNotNullExpressionValue(dropDown, "subLayoutDropDown");
            ViewExtensionsKt.expand(dropDown);
        } else {
            // Rotating back to 0 restores the arrow's starting orientation.
            activity.isProcessing = false;
            AppUtils.animateRotation(binding.arrowIcon, 0.0F, 300L);
            LinearLayout dropDown = binding.subLayoutDropDown;
            Intrinsics.checkNotNullExpressionValue(dropDown, "subLayoutDropDown");
            ViewExtensionsKt.collapse(dropDown);
        }

    }
}
