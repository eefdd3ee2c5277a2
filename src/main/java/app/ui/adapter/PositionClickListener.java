/*
 * Marks a biller product as selected on tap. selectedPosition takes the position captured at bind
 * time, the listener gets onProductSelected, and the whole list is rebound.
 */
package app.ui.adapter;

import android.view.View;

import app.biller.model.BillerProductItem;

import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final BillerAdapter parent;
    public final int position;
    public final BillerProductItem model;

    public PositionClickListener(BillerAdapter billerAdapter, int position, BillerProductItem billerProductItem) {
        this.parent = billerAdapter;
        this.position = position;
        this.model = billerProductItem;
    }

    @Override
    public final void onClick(View view) {
        BillerAdapter billerAdapter = this.parent;
        int position = this.position;
        BillerProductItem billerProductItem = this.model;
        Intrinsics.checkNotNullParameter(billerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(billerProductItem, "$model");
        billerAdapter.selectedPosition = position;
        BillerAdapter.BillerListener billerListener = billerAdapter.listener;
        if (billerListener != null) {
            billerListener.onProductSelected(billerProductItem);
            billerAdapter.notifyDataSetChanged();
            return;
        }
        // A missing listener throws UninitializedPropertyAccessException naming mListener after
        // selectedPosition was set; the throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mListener");
        throw null;
    }
}
