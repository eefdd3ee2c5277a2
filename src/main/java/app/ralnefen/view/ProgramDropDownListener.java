/*
 * Click handler on the transfer confirmation screen that shows or hides the program list. It flips
 * the activity's programExpanded flag and passes the new value with the list and its arrow to the
 * shared toggle helper; this flag is separate from the detail section's, so both sections open and
 * close independently.
 */
package app.ralnefen.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.view.ralnefen.view.RALNEFENTransferConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityRalnefenTransferConfirmationBinding;

public final class ProgramDropDownListener implements View.OnClickListener {
    public final RALNEFENTransferConfirmationActivity activity;
    public final ActivityRalnefenTransferConfirmationBinding binding;

    public ProgramDropDownListener(RALNEFENTransferConfirmationActivity ralneFenTransferConfirmationActivity, ActivityRalnefenTransferConfirmationBinding transferConfirmationBinding) {
        this.activity = ralneFenTransferConfirmationActivity;
        this.binding = transferConfirmationBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RALNEFENTransferConfirmationActivity ralneFenTransferConfirmationActivity = this.activity;
        ActivityRalnefenTransferConfirmationBinding transferConfirmationBinding = this.binding;
        Intrinsics.checkNotNullParameter(ralneFenTransferConfirmationActivity, "this$0");
        Intrinsics.checkNotNullParameter(transferConfirmationBinding, "$this_apply");
        // Flipping happens before the read below so the helper gets the new state; example: false
        // becomes true and the list is expanded.
        ralneFenTransferConfirmationActivity.programExpanded = !ralneFenTransferConfirmationActivity.programExpanded;
        RecyclerView recyclerView = transferConfirmationBinding.rvProgram;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvProgram");
        boolean expanded = ralneFenTransferConfirmationActivity.programExpanded;
        AppCompatImageView appCompatImageView = transferConfirmationBinding.imgArrowProgram;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgArrowProgram");
        // The helper receives the RecyclerView itself, so the whole list is what expands or
        // collapses.
        ViewExtensionsKt.toggleExpand(recyclerView, expanded, appCompatImageView);
    }
}
