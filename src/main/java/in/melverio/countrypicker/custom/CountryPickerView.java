/*
 * Builds a searchable country list. The constructor reads the search flag from the XML attributes,
 * inflates the compound layout, parses the country JSON into CountryData items and hands them to a
 * CountryAdapter on a vertical RecyclerView. The adapter holds the selected country, which
 * getSelectedCountry and setSelectedCountry read and write directly. SearchTextWatcher and
 * CountrySelectionHandler each receive this view. countrySelectListener is only stored here, so it
 * may be set any time after construction.
 */
package in.melverio.countrypicker.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;

import java.util.ArrayList;

import common.assets.AssetReader;

import lib.countrypicker.core.Styleable;
import lib.countrypicker.core.adapter.CountryAdapter;
import lib.countrypicker.core.listener.CountrySelectListener;
import lib.countrypicker.core.model.CountryData;
import lib.countrypicker.core.view.CountrySelectionHandler;
import lib.countrypicker.core.view.SearchTextWatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryPickerView extends LinearLayout {
    /**
     * Set once in the constructor from the first styleable attribute, and true when the attribute
     * is absent.
     */
    public boolean searchEnabled;
    public CountryAdapter adapter;
    public CountrySelectListener countrySelectListener;

    public CountryPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.CountryPickerView);
        // Index 0 is the first attribute of Styleable.CountryPickerView; recycle must follow so
        // the TypedArray is returned for reuse.
        searchEnabled = array.getBoolean(0, true);
        array.recycle();

        // Inflation must come before the findViewById calls below, which search the children it
        // adds to this layout.
        inflate(getContext(), R.layout.compound_country_select, this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        EditText editTextSearch = findViewById(R.id.editTextSearch);

        Context c = getContext();
        ArrayList<CountryData> data;
        try {
            String countryJSON = AssetReader.readCountryJson(c);
            // Expects a top-level object whose countryCodes array holds one object per country,
            // with the strings country_code, country_name, dialling_code and country_flag; any
            // missing key throws JSONException.
            JSONArray countryCodes = new JSONObject(countryJSON).getJSONArray("countryCodes");
            data = new ArrayList<>();
            for (int i = 0; i < countryCodes.length(); i++) {
                JSONObject entry = countryCodes.getJSONObject(i);
                CountryData country = new CountryData();
                country.countryCode = entry.getString("country_code");
                country.countryName = entry.getString("country_name");
                country.dialingCode = entry.getString("dialling_code");
                // country_flag is a drawable resource name resolved in the app package at runtime;
                // getIdentifier returns 0 when no drawable has that name, so such a country keeps
                // flagResId 0.
                country.flagResId = c.getResources().getIdentifier(entry.getString("country_flag"), "drawable", c.getPackageName());
                data.add(country);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure at any entry discards the entries already added, so the adapter
            // below receives null rather than a shorter list.
            data = null;
        }
        adapter = new CountryAdapter(data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // With search disabled the field is hidden and no watcher is attached, so the list can
        // only be scrolled, not filtered.
        if (!searchEnabled) {
            editTextSearch.setVisibility(View.GONE);
        } else {
            editTextSearch.addTextChangedListener(new SearchTextWatcher(this));
        }

        // The selection handler is attached last, after the adapter exists and is set on the
        // RecyclerView.
        adapter.selectionHandler = new CountrySelectionHandler(this);
    }

    /**
     * Reads the adapter field directly; this view keeps no copy of its own.
     */
    public CountryData getSelectedCountry() {
        return adapter.selectedCountry;
    }

    /**
     * Stores the country on the adapter without checking it against the loaded list, then calls
     * adapter.notifyDataSetChanged().
     */
    public void setSelectedCountry(CountryData country) {
        adapter.selectedCountry = country;
        adapter.notifyDataSetChanged();
    }

    public void setCountrySelectListener(CountrySelectListener countrySelectListener) {
        this.countrySelectListener = countrySelectListener;
    }
}
