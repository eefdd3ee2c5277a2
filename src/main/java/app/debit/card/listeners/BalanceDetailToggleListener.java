/*
 * Flips the card's balance detail section between open and closed on each click. The expanded
 * state lives in a BooleanRef that the creator passes in, so any other code holding the same
 * reference sees every flip. After flipping, the listener sets the toggle label and passes the
 * detail layout, the new state and the drop-down icon to toggleExpand.
 */
package app.debit.card.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.CardDetailBinding;

public final class BalanceDetailToggleListener implements View.OnClickListener {
    /**
     * Mutable box shared with the creator; its element is the only record of whether the section
     * is open, and each click reads and rewrites it.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef expandedFlag;
    public final CardDetailBinding cardDetailBinding;
    public final MyCardActivity cardActivity;

    public BalanceDetailToggleListener(kotlin.jvm.internal.Ref.BooleanRef isBalanceDetailExpanded, CardDetailBinding this_apply, MyCardActivity cardActivity) {
        this.expandedFlag = isBalanceDetailExpanded;
        this.cardDetailBinding = this_apply;
        this.cardActivity = cardActivity;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Ref.BooleanRef expanded = this.expandedFlag;
        CardDetailBinding binding = this.cardDetailBinding;
        Activity activity = this.cardActivity;
        // Flip the expanded state, then update the label and the detail section
        boolean toggled = true ^ expanded.element;
        expanded.element = toggled;
        boolean isExpanded = expanded.element;
        // When expanded the label offers the hide action; when collapsed it offers view details.
        binding.balanceDetailToggle.setText(activity.getString(isExpanded ? R.string.action_hide : R.string.view_details));
        LinearLayout balanceDetailLayout = binding.balanceDetailLayout;
        isExpanded = expanded.element;
        AppCompatImageView dropDownIcon = binding.dropDownIcon;
        // toggleExpand gets the state after the flip, so the label and the section always reflect
        // the same value.
        ViewExtensionsKt.toggleExpand(balanceDetailLayout, isExpanded, dropDownIcon);
    }
}
