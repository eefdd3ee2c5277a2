/*
 * Forwards a tap on a water bill product row to the adapter's listener, passing the product that
 * was captured when the row was bound.
 */
package app.ui.adapter;

import android.view.View;

import app.biller.model.BillerProductItem;

public final class ItemClickListener2 implements View.OnClickListener {
    public final WaterBillProductAdapter this$0;
    public final BillerProductItem $model;

    @Override
    public final void onClick(View view) {
        this$0.getListener().onProductSelected($model);
    }

    public ItemClickListener2(WaterBillProductAdapter adapter, BillerProductItem model) {
        this.this$0 = adapter;
        this.$model = model;
    }
}
