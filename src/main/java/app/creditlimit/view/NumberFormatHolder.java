package app.creditlimit.view;

import java.text.NumberFormat;

/**
 * Keeps the NumberFormat it is given; no methods are added here.
 */
public final class NumberFormatHolder implements com.google.android.material.slider.LabelFormatter {
    public final NumberFormat numberFormat;

    public NumberFormatHolder(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }
}
