/*
 * Gives typed access to the action button, the icon and three text views of a form whose root is a
 * ScrollView. The constructor sets them once, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding2 implements ViewBinding {
    public final ScrollView rootLayout;
    public final Button actionButton;
    public final AppCompatImageView iconImage;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Of the eight TextView arguments, only the last three are stored, as labelText, valueText and
     * hintText. The button is the fourth argument and the icon the seventh.
     */
    public ScrollFormBinding2(ScrollView rootLayout, TextView titleText, TextView subtitleText,
            Button actionButton, TextView footerText, TextView errorText, AppCompatImageView iconImage,
            TextView headerText, TextView labelText, TextView valueText, TextView hintText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}
