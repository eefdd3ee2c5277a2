package lib.countrypicker.core.view;

import in.melverio.countrypicker.custom.CountryPickerView;
import lib.countrypicker.core.listener.CountrySelectListener;
import lib.countrypicker.core.model.CountryData;

/**
 * Called by CountryAdapter when a row is tapped: the country becomes the picker's selection and the
 * picker's listener, if any, is told.
 */
public final class CountrySelectionHandler {
    public final CountryPickerView picker;

    public CountrySelectionHandler(CountryPickerView picker) {
        this.picker = picker;
    }

    public void onCountrySelected(CountryData country) {
        picker.adapter.selectedCountry = country;
        picker.adapter.notifyDataSetChanged();
        CountrySelectListener listener = picker.countrySelectListener;
        if (listener != null) {
            listener.onCountrySelected(country);
        }
    }
}
