/*
 * Lists month labels, one row per LabeledCount, showing only the label in a single text view. The
 * list is held by reference and read on each bind and count, so the caller must notify the adapter
 * after changing it.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LabeledCount;
import app.util.AppUtils;

import com.elvera.mbanking.R;

import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter {

    public List<LabeledCount> months;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView monthName;

        public ViewHolder(View view) {
            super(view);
            monthName = (TextView) view.findViewById(R.id.txtBulan);
        }
    }

    public MonthAdapter(List<LabeledCount> months) {
        this.months = months;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.list_bulan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LabeledCount tahun = months.get(position);
        // Only the label is displayed. No other field of the item reaches the row.
        viewHolder.monthName.setText(tahun.label);
    }

    @Override
    public int getItemCount() {
        return months.size();
    }
}
