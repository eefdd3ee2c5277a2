/*
 * Narrows the bank list to names that contain the typed text, ignoring case. Android runs
 * performFiltering on a worker thread and publishResults on the UI thread. Because of this, the
 * search only reads allItems and builds a result, and the shown list is swapped in later.
 */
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

        // Both sides are lowercased, so the match ignores case: "RA" becomes "ra" and matches any
        // name containing "ra", such as "Central".
        String filterPattern = constraint.toString().toLowerCase();
        List<StringTriple> result;
        if (filterPattern.equals("")) {
            // An empty query restores the full list object itself, not a copy.
            result = adapter.allItems;
        } else {
            List<StringTriple> filteredList = new ArrayList<>();
            for (StringTriple element : adapter.allItems) {
                if (element.third.toLowerCase().contains(filterPattern)) {
                    filteredList.add(element);
                }
            }

            result = filteredList;
        }

        // items is assigned in publishResults on the UI thread, which then triggers the redraw.
        FilterResults filteredResults = new FilterResults();
        filteredResults.values = result;
        return filteredResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // This unchecked cast holds because performFiltering always stores a List<StringTriple> in
        // values.
        adapter.items = (List<StringTriple>)results.values;
        adapter.notifyDataSetChanged();
    }
}
