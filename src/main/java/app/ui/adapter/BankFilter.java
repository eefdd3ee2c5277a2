package app.ui.adapter;

import android.widget.Filter;

import app.model.StringTriple;

import java.util.ArrayList;
import java.util.List;

public class BankFilter extends Filter {

    public final BankAdapter adapter;

    public BankFilter(BankAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        // Case-insensitive substring match on the third field; an empty query restores the full
        // list. constraint must not be null.
        String filterPattern = constraint.toString().toLowerCase();
        if (filterPattern.equals("")) {
            adapter.items = adapter.allItems;
        } else {
            List<StringTriple> filteredList = new ArrayList<>();
            for (StringTriple element : adapter.allItems) {
                if (element.third.toLowerCase().contains(filterPattern)) {
                    filteredList.add(element);
                }
            }

            adapter.items = filteredList;
        }

        // items is already assigned above; publishResults assigns the same list again and then
        // triggers the redraw.
        FilterResults filteredResults = new FilterResults();
        filteredResults.values = adapter.items;
        return filteredResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List<StringTriple>)results.values;
        adapter.notifyDataSetChanged();
    }
}
