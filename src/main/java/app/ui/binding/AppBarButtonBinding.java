/*
 * Holds direct references to the views of an app-bar layout that has a button, so callers reach
 * them without repeated lookups. The constructor sets the final fields once, and getRoot hands
 * back the outer LinearLayout for the host to display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarButtonBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Button actionButton;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Returns the same LinearLayout passed as the constructor's first argument.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Only the root, button, icon, title and subtitle are stored. Arguments are matched by
     * position, so swapping two TextViews still compiles but binds the wrong view to a field.
     */
    public AppBarButtonBinding(LinearLayout rootLayout, AppBarLayout appBarLayout, Button actionButton,
            ImageView iconImage, LinearLayout textLayout, TextView titleText, TextView subtitleText,
            TextView footerText, TextView errorText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
