package lib.countrypicker.core.model;

import java.io.Serializable;

/**
 * One entry of assets/countryCodes.json. Serializable, so a selection can travel in an intent extra
 * (CountrySelectActivity's "extra_selected_country").
 */
public class CountryData implements Serializable {
    public String countryCode;
    public String countryName;
    public String dialingCode;
    public int flagResId;
}
