/*
 * Handles a tap on an interest rate card so that opening one card's detail panel closes the card
 * opened before it. It reads and updates three adapter fields, detailLayout, dropDownIcon and
 * headerLayout, which remember the last tapped card. First the earlier card is collapsed, then the
 * tapped card is recorded, and then its own panel is toggled. detailLayout is dereferenced on
 * every tap, so the adapter must hold a non-null layout before the first one.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.RecyclerPanelBinding;

public final class ExpandDetailClickListener implements View.OnClickListener {
    public final InterestRateAdapter this$0;
    public final InterestRateAdapter.InterestRateViewHolder $holder;
    public final RecyclerPanelBinding $this_apply;

    @Override
    public final void onClick(View view) {
        LinearLayout layoutDetail = $holder.binding.layoutDetail;
        // headerLayout only carries this card's panel over into detailLayout a few steps later.
        this$0.headerLayout = layoutDetail;
        // Collapse the previously opened detail when another card is tapped
        if (!this$0.detailLayout.equals(layoutDetail)) {
            if (ViewExtensionsKt.isVisible(this$0.detailLayout)) {
                ViewExtensionsKt.rotateDropDown(this$0.dropDownIcon, false);
                ViewExtensionsKt.collapse(this$0.detailLayout);
            }
        }
        // The new icon is recorded only after the old card has been collapsed, so the collapse
        // above still rotates the previous card's arrow.
        this$0.dropDownIcon = $this_apply.ivDropDown;
        this$0.detailLayout = this$0.headerLayout;
        // A hidden panel expands and a visible one collapses, with the arrow rotated to match, so
        // tapping the same card twice closes it again.
        if (!ViewExtensionsKt.isVisible($holder.binding.layoutDetail)) {
            ViewExtensionsKt.rotateDropDown($this_apply.ivDropDown, true);
            ViewExtensionsKt.expand($this_apply.layoutDetail);
        } else {
            ViewExtensionsKt.rotateDropDown($this_apply.ivDropDown, false);
            ViewExtensionsKt.collapse($this_apply.layoutDetail);
        }
    }

    public ExpandDetailClickListener(InterestRateAdapter host, InterestRateAdapter.InterestRateViewHolder holder, RecyclerPanelBinding binding) {
        this.this$0 = host;
        this.$holder = holder;
        this.$this_apply = binding;
    }
}
