/*
 * Toggles the sub-transaction detail section of the debit checklist. A shared Kotlin BooleanRef
 * holds the expanded state, so the creator and this listener agree on it. Each click flips the
 * state and hands the new value, the detail layout and the arrow image to toggleExpand.
 */
package app.debit.card.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitRequestSuccessActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.DebitChecklistBinding;

public final class ExpandSubTrxListener implements View.OnClickListener {
    /**
     * Mutable holder shared with the creator of the listener; its element is the current expanded
     * state.
     */
    public final Ref.BooleanRef isExpanded;
    public final DebitChecklistBinding binding;

    public ExpandSubTrxListener(Ref.BooleanRef booleanHolder, DebitChecklistBinding debitChecklistBinding) {
        this.isExpanded = booleanHolder;
        this.binding = debitChecklistBinding;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef booleanHolder = this.isExpanded;
        DebitChecklistBinding debitChecklistBinding = this.binding;
        Intrinsics.checkNotNullParameter(booleanHolder, "$isExpanded");
        Intrinsics.checkNotNullParameter(debitChecklistBinding, "$this_apply");
        // Flipped before it is read, so an initial false expands the section on the first click.
        booleanHolder.element = !booleanHolder.element;
        LinearLayout linearLayout = debitChecklistBinding.llSubTrxDetail;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSubTrxDetail");
        boolean expanded = booleanHolder.element;
        AppCompatImageView appCompatImageView = debitChecklistBinding.imgDropDown;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgDropDown");
        ViewExtensionsKt.toggleExpand(linearLayout, expanded, appCompatImageView);
    }
}
