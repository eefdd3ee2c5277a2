/*
 * Holds the icon and five text views of a header row inside a RelativeLayout, ready for callers to
 * fill with label, value, date, status and amount text. The constructor assigns them once, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding2 implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView amountText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Argument names and field names differ: titleText is stored as labelText and subtitleText as
     * valueText. The error text and the LinearLayout are not stored.
     */
    public HeaderBinding2(RelativeLayout rootLayout, AppCompatImageView iconImage, LinearLayout textLayout,
            TextView titleText, TextView subtitleText, TextView dateText, TextView statusText, TextView errorText, TextView amountText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.labelText = titleText;
        this.valueText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
    }
}
