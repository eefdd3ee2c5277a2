/*
 * Handles a tap on a transaction limit row. Tapping a different row clears expanded, makes that
 * row the expandedPosition and redraws every row. Tapping the row already at expandedPosition
 * toggles its limits through toggleLimits instead.
 */
package app.ui.adapter;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final TransactionLimitAdapter this$0;
    public final TransactionLimitAdapter.TransactionLimitViewHolder $holder;

    @Override
    public final void onClick(View view) {
        // Select another item, or toggle the one already selected
        if (this$0.expandedPosition != $holder.getAdapterPosition()) {
            this$0.expanded = false;
            this$0.expandedPosition = $holder.getAdapterPosition();
            this$0.notifyDataSetChanged();
        } else {
            this$0.toggleLimits($holder.getBinding());
        }
    }

    public TabClickListener(TransactionLimitAdapter adapter, TransactionLimitAdapter.TransactionLimitViewHolder holder) {
        this.this$0 = adapter;
        this.$holder = holder;
    }
}
