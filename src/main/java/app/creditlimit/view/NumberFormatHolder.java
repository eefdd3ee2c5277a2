package app.creditlimit.view;

import java.text.NumberFormat;

/**
 * Keeps the NumberFormat it is given; no methods are added here.
 */
public final class NumberFormatHolder implements m.g.a.c.z.d_2 {
    public final NumberFormat numberFormat;

    public NumberFormatHolder(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }
}
