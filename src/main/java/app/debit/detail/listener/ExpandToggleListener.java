/*
 * Toggles the transaction details list on the base confirmation screen. The expanded state lives
 * in the activity's isProcessing flag, so any other code that reads that flag sees the same value.
 * Each click flips the flag, then passes the new value, the RecyclerView and the arrow image to
 * toggleExpand.
 */
package app.debit.detail.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityBaseConfirmationBinding;

public final class ExpandToggleListener implements View.OnClickListener {
    public final BaseConfirmationActivity holder;
    public final ActivityBaseConfirmationBinding binding;

    @Override
    public final void onClick(View view) {
        BaseConfirmationActivity baseConfirmationActivity = this.holder;
        ActivityBaseConfirmationBinding activityConfirmationBinding = this.binding;
        Intrinsics.checkNotNullParameter(baseConfirmationActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityConfirmationBinding, "$this_apply");
        // Flipped before it is used, so a flag of false becomes true and the first click expands
        // the list.
        baseConfirmationActivity.isProcessing = !baseConfirmationActivity.isProcessing;
        RecyclerView recyclerView = activityConfirmationBinding.subLayoutDropDownTransactionDetails;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "subLayoutDropDownTransactionDetails");
        boolean expanded = baseConfirmationActivity.isProcessing;
        AppCompatImageView appCompatImageView = activityConfirmationBinding.imgArrow;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgArrow");
        ViewExtensionsKt.toggleExpand(recyclerView, expanded, appCompatImageView);
    }

    public ExpandToggleListener(BaseConfirmationActivity baseConfirmationActivity, ActivityBaseConfirmationBinding activityConfirmationBinding) {
        this.holder = baseConfirmationActivity;
        this.binding = activityConfirmationBinding;
    }
}
