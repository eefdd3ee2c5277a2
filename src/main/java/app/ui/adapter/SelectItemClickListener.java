/*
 * Marks the tapped value as the panel's selection, rebinds every row so they can draw the new
 * choice, and then reports the value to the panel's listener.
 */
package app.ui.adapter;

import android.view.View;

public final class SelectItemClickListener implements View.OnClickListener {
    public final ModelSelectorPanel this$0;
    public final String $model;

    @Override
    public final void onClick(View view) {
        this$0.selected = $model;
        this$0.notifyDataSetChanged();
        this$0.listener.onItemSelected($model);
    }

    public SelectItemClickListener(ModelSelectorPanel panel, String model) {
        this.this$0 = panel;
        this.$model = model;
    }
}
