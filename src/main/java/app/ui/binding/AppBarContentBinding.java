/*
 * Wraps a LinearLayout root together with an image view and an inner LinearLayout, set once
 * through the constructor. getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppBarContentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout content;

    /**
     * imgClose is kept as image, and linearLayout2 is kept as content.
     */
    public AppBarContentBinding(
            @NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout,
            @NonNull ImageView imgClose, @NonNull LinearLayout linearLayout2,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.image = imgClose;
        this.content = linearLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
