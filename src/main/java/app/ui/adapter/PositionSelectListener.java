/*
 * Opens a biller product's detail on tap. It records the bind-time position as selectedPosition
 * and calls onProductDetail. It does not call notifyDataSetChanged, so rows are not rebound the
 * way PositionClickListener rebinds them.
 */
package app.ui.adapter;

import android.view.View;

import app.biller.model.BillerProductItem;

import kotlin.jvm.internal.Intrinsics;

public final class PositionSelectListener implements View.OnClickListener {
    public final BillerAdapter parent;
    public final int position;
    public final BillerProductItem model;

    public PositionSelectListener(BillerAdapter billerAdapter, int position, BillerProductItem billerProductItem) {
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
            billerListener.onProductDetail(billerProductItem);
            return;
        }
        // When no listener is set, UninitializedPropertyAccessException naming mListener is thrown
        // after selectedPosition has already changed.
        Intrinsics.throwUninitializedPropertyAccessException("mListener");
        throw null;
    }
}
