/*
 * Keeps the header image and text of an app bar layout as final fields, filled once by the
 * constructor, so the host can reach both views and attach the root without any lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * rootView and appBarLayout share the AppBarLayout type. getRoot() returns whichever one is passed
     * first.
     */
    public AppBarHeaderBinding(@NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored field rather than doing a new lookup, so every call gives back the
        // same instance.
        return rootView;
    }
}
