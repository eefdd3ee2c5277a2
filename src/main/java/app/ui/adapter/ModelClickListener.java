/*
 * Selects a biller product when its row is tapped. It stores the holder's position at click time
 * as the adapter's selectedPosition and tells the listener through onBillerSelected. It then
 * rebinds every row with notifyDataSetChanged.
 */
package app.ui.adapter;

import android.view.View;

import app.biller.model.BillerProductItem;

import kotlin.jvm.internal.Intrinsics;

public final class ModelClickListener implements View.OnClickListener {
    public final BillerProductAdapter parent;
    public final BillerProductAdapter.BillerProductViewHolder holder;
    public final BillerProductItem model;

    public ModelClickListener(BillerProductAdapter billerProductAdapter, BillerProductAdapter.BillerProductViewHolder billerProductViewHolder, BillerProductItem billerProductItem) {
        this.parent = billerProductAdapter;
        this.holder = billerProductViewHolder;
        this.model = billerProductItem;
    }

    @Override
    public final void onClick(View view) {
        BillerProductAdapter pLTAdapter = this.parent;
        BillerProductAdapter.BillerProductViewHolder holder2 = this.holder;
        BillerProductItem billerProductItem = this.model;
        Intrinsics.checkNotNullParameter(pLTAdapter, "this$0");
        Intrinsics.checkNotNullParameter(holder2, "$holder");
        Intrinsics.checkNotNullParameter(billerProductItem, "$model");
        // The position is read at tap time rather than captured at bind time, so it follows the
        // row if items have moved.
        pLTAdapter.selectedPosition = holder2.getAdapterPosition();
        BillerProductAdapter.BillerProductListener billerProductListener = pLTAdapter.listener;
        if (billerProductListener != null) {
            billerProductListener.onBillerSelected(billerProductItem);
            pLTAdapter.notifyDataSetChanged();
            return;
        }
        // With no listener set, selectedPosition has already changed, but no callback or refresh
        // happens; UninitializedPropertyAccessException naming mListener is thrown instead.
        Intrinsics.throwUninitializedPropertyAccessException("mListener");
        throw null;
    }
}
