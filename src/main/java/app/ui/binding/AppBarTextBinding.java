/*
 * Gives typed access to the root, icon, title and subtitle of an app-bar layout without a button.
 * The values arrive through the constructor and cannot change afterwards, and getRoot exposes the
 * root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;

public final class AppBarTextBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Arguments are matched by position. The three TextViews share a type, so the compiler cannot
     * catch them being passed in the wrong order.
     */
    public AppBarTextBinding(LinearLayout rootLayout, AppBarLayout appBarLayout, FrameLayout frameLayout,
            ImageView iconImage, TextView titleText, TextView subtitleText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
