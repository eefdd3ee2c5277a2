package lib.countrypicker.core.listener;

import lib.countrypicker.core.model.CountryData;

/**
 * Told when the user picks a country in a CountryPickerView.
 */
public interface CountrySelectListener {
    void onCountrySelected(CountryData countryData);
}
