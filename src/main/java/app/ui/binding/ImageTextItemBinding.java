/*
 * Keeps the icon and three text views of a list item whose root is a LinearLayout, so an adapter
 * can fill them row by row without searching the tree. The fields are set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ImageTextItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The root is the first argument and the inner text LinearLayout the second. Swapping them
     * compiles, since both are LinearLayouts, but getRoot would then return the inner layout.
     */
    public ImageTextItemBinding(LinearLayout rootLayout, LinearLayout textLayout, ImageView iconImage,
            RelativeLayout relativeLayout, TextView titleText, TextView subtitleText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
