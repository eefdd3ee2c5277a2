/*
 * Lists banks by name, taking each name from the third field of a StringTriple, and supports
 * search through getFilter. items holds the rows on screen and allItems holds the full list. The
 * list constructor points both fields at the same list. BankFilter later replaces items with
 * either allItems itself or a new filtered list, so the full list is never changed by filtering.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.StringTriple;
import app.util.AppUtils;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TransferAntarBankActivity;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter
        implements Filterable {

    /**
     * Full list that the filter searches. Nothing here reassigns it after construction.
     */
    public List<StringTriple> allItems;

    /**
     * Rows currently shown. getItemCount and onBindViewHolder read this field, never allItems.
     */
    public List<StringTriple> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView bankName;

        public ViewHolder(View view) {
            super(view);
            bankName = (TextView) view.findViewById(R.id.txtBank);
        }
    }

    public BankAdapter(TransferAntarBankActivity activity) {}

    public BankAdapter(List<StringTriple> items) {
        this.items = items;
        this.allItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppUtils.inflateView(parent, R.layout.list_bank, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        StringTriple item = items.get(position);
        viewHolder.bankName.setText(item.third);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on every call, each one bound to this adapter.
        return new BankFilter(this);
    }
}
