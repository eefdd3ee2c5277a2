/*
 * Click handler for a FavoriteOnUsAdapter row. It records the holder's position as the adapter's
 * selectedPosition and redraws the list so the selection shows.
 */
package app.requestmoney.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final FavoriteOnUsAdapter adapter;
    public final FavoriteOnUsAdapter.FavoriteOnUsHolder holder;

    public ItemClickListener(FavoriteOnUsAdapter adapter, FavoriteOnUsAdapter.FavoriteOnUsHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FavoriteOnUsAdapter adapter = this.adapter;
        // The position is read from the holder at click time, not fixed at bind. If the holder has
        // no current position, getAdapterPosition returns RecyclerView.NO_POSITION (-1), and that
        // value is stored.
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // Stores getAdapterPosition() in selectedPosition before calling notifyDataSetChanged(), so that call
        // already sees the new selection.
        adapter.selectedPosition = holder.getAdapterPosition();
        // Rebinds every row rather than only the old and new selection.
        adapter.notifyDataSetChanged();
    }
}
