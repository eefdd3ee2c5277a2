/*
 * Lets a Material slider label its value through the NumberFormat handed in, holding no other
 * state.
 */
package app.creditlimit.view;

import java.text.NumberFormat;

/**
 * Formats slider labels with the NumberFormat it is given.
 */
public final class NumberFormatHolder implements com.google.android.material.slider.LabelFormatter {
    public final NumberFormat numberFormat;

    public NumberFormatHolder(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    @Override
    public String getFormattedValue(float value) {
        // The float is boxed here, so the format's own rounding and grouping rules decide the
        // label text.
        return numberFormat.format(value);
    }
}
