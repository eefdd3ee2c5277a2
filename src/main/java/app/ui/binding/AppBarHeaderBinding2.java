/*
 * Holds direct references to the views of an app-bar header whose root is a RelativeLayout, so
 * callers reach the icon and the two text views without lookups; getRoot returns that root for
 * attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarHeaderBinding2 implements ViewBinding {
    public final ImageView iconImage;
    public final RelativeLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Arguments map by position: the fourth becomes iconImage, the sixth titleText and the seventh
     * subtitleText. The app bar, frame layout and linear layout arguments are not kept on the
     * binding.
     */
    public AppBarHeaderBinding2(RelativeLayout rootView2, AppBarLayout appbar, FrameLayout frameLayout, ImageView imageView2, LinearLayout linearLayout, TextView text_view, TextView textView3) {
        this.rootView = rootView2;
        this.iconImage = imageView2;
        this.titleText = text_view;
        this.subtitleText = textView3;
    }
}
