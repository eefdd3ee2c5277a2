/*
 * Click handler for the transfer confirmation screen that shows or hides the transfer detail
 * section. It flips the activity's detailExpanded flag, then passes the new value, the detail
 * layout and the arrow image to a shared toggle helper, so the flag stored on the activity and the
 * visible state stay in step across clicks.
 */
package app.ralnefen.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.view.ralnefen.view.RALNEFENTransferConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityRalnefenTransferConfirmationBinding;

public final class DropDownToggleListener implements View.OnClickListener {
    public final RALNEFENTransferConfirmationActivity activity;
    public final ActivityRalnefenTransferConfirmationBinding binding;

    public DropDownToggleListener(RALNEFENTransferConfirmationActivity ralneFenTransferConfirmationActivity, ActivityRalnefenTransferConfirmationBinding transferConfirmationBinding) {
        this.activity = ralneFenTransferConfirmationActivity;
        this.binding = transferConfirmationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RALNEFENTransferConfirmationActivity ralneFenTransferConfirmationActivity = this.activity;
        ActivityRalnefenTransferConfirmationBinding transferConfirmationBinding = this.binding;
        Intrinsics.checkNotNullParameter(ralneFenTransferConfirmationActivity, "this$0");
        Intrinsics.checkNotNullParameter(transferConfirmationBinding, "$this_apply");
        // The flag must be flipped before it is read below; reading it first would pass the old
        // state and the section would lag one click behind.
        ralneFenTransferConfirmationActivity.detailExpanded = !ralneFenTransferConfirmationActivity.detailExpanded;
        LinearLayout linearLayout = transferConfirmationBinding.subLayoutDropDownDetailTransfer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "subLayoutDropDownDetailTransfer");
        boolean expanded = ralneFenTransferConfirmationActivity.detailExpanded;
        AppCompatImageView appCompatImageView = transferConfirmationBinding.imgArrow;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgArrow");
        // Example: starting collapsed (false), the first click sets true and asks the helper to
        // expand; a second click sets false and collapses.
        ViewExtensionsKt.toggleExpand(linearLayout, expanded, appCompatImageView);
    }
}
