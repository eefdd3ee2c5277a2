/*
 * Lists ATM locations with their name and address, and each row opens a detail screen through
 * LocationClickListener. Search goes through LocationFilter, which reads the full list from
 * filteredItems and writes the matches into items. The items list drives both getItemCount and
 * binding.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AtmLocation;

import com.elvera.mbanking.R;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> implements Filterable {

    /**
     * The locations currently displayed; LocationFilter.publishResults replaces this list.
     */
    public List<AtmLocation> items;
    /**
     * The full list the filter searches; the filter only reads it and never replaces it.
     */
    public List<AtmLocation> filteredItems;

    public LocationAdapter(List<AtmLocation> items) {
        this.items = items;
        // Both fields start as the same list, so the unfiltered view shows every location.
        this.filteredItems = items;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
        return new LocationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        final AtmLocation location = items.get(position);
        holder.name.setText(location.name);
        holder.address.setText(location.address);
        // Each bind creates a new listener that captures the location now at this position.
        holder.itemLayout.setOnClickListener(new LocationClickListener(LocationAdapter.this, location));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new LocationFilter(LocationAdapter.this);
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public TextView address;
        public LinearLayout itemLayout;

        public LocationViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }
}
