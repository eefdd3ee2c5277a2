/*
 * Holds typed references to a list screen's views: a header image, an empty-state block, a
 * scrolling content area, a Lottie animation and a RecyclerView of groups. Callers construct it
 * with views they have already found, and getRoot returns the first argument. Nothing here looks
 * up or validates views, so a null argument leaves null in the matching field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivHeader;

    public final LinearLayout llNoData;

    public final NestedScrollView nsvContent;

    public final LottieAnimationView lottieView;

    public final RecyclerView rvGroups;

    /**
     * rootView and llNoData are both LinearLayout, so their order decides which one getRoot() returns.
     */
    public AppBarListBinding(LinearLayout rootView, AppBarLayout abToolbar,
            ImageView ivHeader, LinearLayout llNoData,
            NestedScrollView nsvContent, LottieAnimationView lottieView,
            RecyclerView rvGroups, TextView tvNoData) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.llNoData = llNoData;
        this.nsvContent = nsvContent;
        this.lottieView = lottieView;
        this.rvGroups = rvGroups;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
