/*
 * Holds the views of a refreshable list screen: a swipe-to-refresh container, a RecyclerView, a
 * shimmer placeholder layout, a header image, a footer LinearLayout and a title. The constructor
 * stores them once, and getRoot returns the root RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvera.mbanking.help.CustomSwipeToRefresh;

public final class ShimmerRefreshBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView headerImage;
    public final RelativeLayout contentLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView listView;
    public final ShimmerFrameLayout shimmerLayout;
    public final CustomSwipeToRefresh refreshLayout;
    public final TextView titleText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * headerImage is the second ImageView argument and footerLayout the first LinearLayout.
     * contentLayout is the RelativeLayout right after headerLayout, and titleText is the third of
     * four TextViews. Callers must keep these positions.
     */
    public ShimmerRefreshBinding(RelativeLayout rootLayout, ImageView imageView,
            ImageView headerImage, RelativeLayout headerLayout, RelativeLayout contentLayout,
            LinearLayout linearLayout, LinearLayout linearLayout2, RecyclerView listView,
            ShimmerFrameLayout shimmerLayout, CustomSwipeToRefresh refreshLayout, TextView textView,
            TextView textView2, TextView titleText, TextView titleText2) {
        this.rootLayout = rootLayout;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.footerLayout = linearLayout;
        this.listView = listView;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
