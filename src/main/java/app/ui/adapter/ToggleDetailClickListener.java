/*
 * Toggles an interest rate card's detail panel and closes the card opened before it, keeping the
 * last opened card in the adapter fields detailLayout and dropDownIcon. On each tap, the earlier
 * card is collapsed first if it is visible and different, then the tapped card becomes the
 * recorded one, and then its own panel is opened or closed. detailLayout is dereferenced on every
 * tap, so it must be non-null before the first one.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.RecyclerPanelBinding;

public final class ToggleDetailClickListener implements View.OnClickListener {
    public final InterestRateAdapter this$0;
    public final InterestRateAdapter.InterestRateViewHolder $holder;
    public final RecyclerPanelBinding $this_apply;

    @Override
    public final void onClick(View view) {
        LinearLayout layoutDetail = $holder.binding.layoutDetail;
        // headerLayout serves only to hand this card's panel to detailLayout below.
        this$0.headerLayout = layoutDetail;
        // Collapse the previously opened detail when another card is tapped
        if (!this$0.detailLayout.equals(layoutDetail)) {
            if (ViewExtensionsKt.isVisible(this$0.detailLayout)) {
                ViewExtensionsKt.rotateDropDown(this$0.dropDownIcon, false);
                ViewExtensionsKt.collapse(this$0.detailLayout);
            }
        }
        // The update happens after the old card is collapsed, so the collapse above still uses the
        // previous arrow icon.
        this$0.dropDownIcon = $this_apply.ivDropDown;
        this$0.detailLayout = this$0.headerLayout;
        // A hidden panel expands with its arrow turned, and a visible one collapses with its arrow
        // turned back, so a second tap on the same card closes it.
        if (!ViewExtensionsKt.isVisible($holder.binding.layoutDetail)) {
            ViewExtensionsKt.rotateDropDown($this_apply.ivDropDown, true);
            ViewExtensionsKt.expand($this_apply.layoutDetail);
        } else {
            ViewExtensionsKt.rotateDropDown($this_apply.ivDropDown, false);
            ViewExtensionsKt.collapse($this_apply.layoutDetail);
        }
    }

    public ToggleDetailClickListener(InterestRateAdapter host, InterestRateAdapter.InterestRateViewHolder holder, RecyclerPanelBinding binding) {
        this.this$0 = host;
        this.$holder = holder;
        this.$this_apply = binding;
    }
}
