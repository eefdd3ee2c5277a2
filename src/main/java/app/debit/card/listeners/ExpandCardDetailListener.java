/*
 * Toggles the card detail section on the debit request confirmation screen. A shared Kotlin
 * BooleanRef holds the expanded state, so the creating code and this listener see the same value.
 * Each click flips the state, then passes the new value, the detail layout and the drop-down arrow
 * to toggleExpand.
 */
package app.debit.card.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitRequestConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.DebitRequestConfirmationBinding;

public final class ExpandCardDetailListener implements View.OnClickListener {
    /**
     * Mutable holder shared with the creator of the listener; its element is the current expanded
     * state.
     */
    public final Ref.BooleanRef isExpanded;
    public final DebitRequestConfirmationBinding binding;

    public ExpandCardDetailListener(Ref.BooleanRef booleanHolder, DebitRequestConfirmationBinding debitRequestConfirmationBinding) {
        this.isExpanded = booleanHolder;
        this.binding = debitRequestConfirmationBinding;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef booleanHolder = this.isExpanded;
        DebitRequestConfirmationBinding debitRequestConfirmationBinding = this.binding;
        Intrinsics.checkNotNullParameter(booleanHolder, "$isExpanded");
        Intrinsics.checkNotNullParameter(debitRequestConfirmationBinding, "$this_apply");
        // Flipped before it is read, so toggleExpand gets the new state: false becomes true and
        // the first click expands the section.
        booleanHolder.element = !booleanHolder.element;
        LinearLayout linearLayout = debitRequestConfirmationBinding.llRequestCardDetail;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llRequestCardDetail");
        boolean expanded = booleanHolder.element;
        AppCompatImageView appCompatImageView = debitRequestConfirmationBinding.imgDropDown;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgDropDown");
        ViewExtensionsKt.toggleExpand(linearLayout, expanded, appCompatImageView);
    }
}
