package app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.RecyclerPanelBinding;

/**
 * Toggles this card's detail section, and first closes the section left open by an earlier tap on
 * a different card.
 */
public final class ToggleDetailClickListener implements View.OnClickListener {
    public final ExpandableCardHost this$0;
    public final ExpandableCardHost.CardViewHolder $holder;
    public final RecyclerPanelBinding $this_apply;

    @Override
    public final void onClick(View view) {
        LinearLayout layoutDetail = $holder.binding.layoutDetail;
        this$0.layoutNow = layoutDetail;
        // Collapse the previously opened detail when another card is tapped
        if (!this$0.layoutBefore.equals(layoutDetail)) {
            if (ViewExtensionsKt.isVisible(this$0.layoutBefore)) {
                ViewExtensionsKt.rotateDropDown(this$0.ivDropBefore, false);
                ViewExtensionsKt.collapse(this$0.layoutBefore);
            }
        }
        // Remembered before this card is toggled, so a later tap on another card can close this
        // one whether it ends open or closed.
        this$0.ivDropBefore = $this_apply.ivDropDown;
        this$0.layoutBefore = this$0.layoutNow;
        // The collapse above only touched a different layout, so this check still reflects this
        // card's own state.
        if (!ViewExtensionsKt.isVisible($holder.binding.layoutDetail)) {
            ViewExtensionsKt.rotateDropDown($this_apply.ivDropDown, true);
            ViewExtensionsKt.expand($this_apply.layoutDetail);
        } else {
            ViewExtensionsKt.rotateDropDown($this_apply.ivDropDown, false);
            ViewExtensionsKt.collapse($this_apply.layoutDetail);
        }
    }

    public ToggleDetailClickListener(ExpandableCardHost host, ExpandableCardHost.CardViewHolder holder, RecyclerPanelBinding binding) {
        this.this$0 = host;
        this.$holder = holder;
        this.$this_apply = binding;
    }
}
