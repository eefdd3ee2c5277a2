/*
 * Stores the tapped time value in selectedTime and redraws all rows before calling onTimeSelected.
 * Because the field is set first, both the rebinding and the listener see the new choice.
 */
package app.ui.adapter;

import android.view.View;

public final class SelectModelClickListener implements View.OnClickListener {
    public final TimeIntervalAdapter this$0;
    public final String $model;

    @Override
    public final void onClick(View view) {
        this$0.selectedTime = $model;
        this$0.notifyDataSetChanged();
        this$0.listener.onTimeSelected($model);
    }

    public SelectModelClickListener(TimeIntervalAdapter adapter, String model) {
        this.this$0 = adapter;
        this.$model = model;
    }
}
