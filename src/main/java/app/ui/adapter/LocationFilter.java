/*
 * Filters the location adapter by name. performFiltering runs on the filter's worker thread and
 * builds the list of matches. publishResults then runs on the main thread, swaps that list into
 * adapter.items and redraws.
 */
package app.ui.adapter;

import android.widget.Filter;

import app.model.AtmLocation;

import java.util.ArrayList;
import java.util.List;

public class LocationFilter extends Filter {

    public final LocationAdapter adapter;

    public LocationFilter(LocationAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        final List<AtmLocation> result;
        final String text = constraint.toString().toLowerCase();
        // An empty query restores the full list. Otherwise matching is a case-insensitive
        // substring test on the name, so MALL matches Central Mall.
        if (text.equals("")) {
            result = adapter.filteredItems;
        } else {
            result = new ArrayList<>();
            for (AtmLocation item : adapter.filteredItems) {
                if (item.name.toLowerCase().contains(text))
                    result.add(item);
            }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List<AtmLocation>) results.values;
        adapter.notifyDataSetChanged();
    }
}
