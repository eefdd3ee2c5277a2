/*
 * Exposes the views of a list row under a LinearLayout root: an icon, a header, a label value, a
 * paid date and a value text. The constructor stores them in final fields, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class InfoListItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final ImageView iconImage;

    public final TextView tvHeader;

    public final TextView tvLabelValue;

    public final TextView tvPaidDate;

    public final TextView valueText;

    /**
     * tvHeader, tvLabelValue, tvPaidDate, topLabel, valueText and tvStatus are all TextView, so
     * only their position in the call decides which field each one fills.
     */
    public InfoListItemBinding(LinearLayout rootView, ImageView iconImage,
            RelativeLayout llStatusPayment, TextView tvHeader,
            TextView tvLabelValue, TextView tvPaidDate,
            TextView topLabel, TextView valueText, TextView tvStatus) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.tvHeader = tvHeader;
        this.tvLabelValue = tvLabelValue;
        this.tvPaidDate = tvPaidDate;
        this.valueText = valueText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
