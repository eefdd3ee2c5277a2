package lib.countrypicker.core;

import com.elvera.mbanking.R;

/**
 * The picker's attribute arrays, as generated in R.styleable (res/values/attrs.xml).
 */
public final class Styleable {
    public static final int[] CountryPickerView = R.styleable.CountryPickerView;

    private Styleable() {
    }
}
