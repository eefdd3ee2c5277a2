package lib.countrypicker.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lib.countrypicker.core.model.CountryData;
import lib.countrypicker.core.view.CountrySelectionHandler;

/**
 * Rows of the country picker: flag, name and dialing code. A null list shows no rows. filter keeps
 * the countries whose name, code or dialing code contains the query (case ignored); a tap goes to
 * selectionHandler.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    private final List<CountryData> countries;
    private final List<CountryData> shown = new ArrayList<>();
    public CountryData selectedCountry;
    public CountrySelectionHandler selectionHandler;

    public CountryAdapter(List<CountryData> countries) {
        this.countries = countries == null ? new ArrayList<>() : countries;
        shown.addAll(this.countries);
    }

    public void filter(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (CountryData country : countries) {
            if (q.isEmpty() || contains(country.countryName, q) || contains(country.countryCode, q)
                    || contains(country.dialingCode, q)) {
                shown.add(country);
            }
        }
        notifyDataSetChanged();
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(query);
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country_picker, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        CountryData country = shown.get(position);
        holder.flag.setImageResource(country.flagResId);
        holder.name.setText(country.countryName);
        holder.dialingCode.setText(country.dialingCode);
        holder.itemView.setSelected(selectedCountry != null && country.countryCode != null
                && country.countryCode.equals(selectedCountry.countryCode));
        holder.itemView.setOnClickListener(v -> {
            if (selectionHandler != null) {
                selectionHandler.onCountrySelected(country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name;
        final TextView dialingCode;

        CountryViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.country_flag);
            name = itemView.findViewById(R.id.country_name);
            dialingCode = itemView.findViewById(R.id.country_dialing_code);
        }
    }
}
