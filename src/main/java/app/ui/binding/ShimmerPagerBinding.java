/*
 * Binds a relative-layout screen with an app bar, an image, a ScrollingPagerIndicator, a linear
 * layout, a RecyclerView, a ShimmerFrameLayout and a SwipeRefreshLayout. Callers reach the list,
 * the shimmer layout and the refresh container through public final fields, and getRoot returns
 * the relative root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShimmerPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * backAppCompatImg becomes imageView, viewPagerIndicatorView becomes pagerIndicator,
     * bottomHolderLl becomes linearLayout and swipeRefreshLayout becomes refreshLayout. The
     * appBarLayout and titleTv arguments have no field.
     */
    public ShimmerPagerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
                               @NonNull AppCompatImageView backAppCompatImg, @NonNull ScrollingPagerIndicator viewPagerIndicatorView,
                               @NonNull LinearLayout bottomHolderLl, @NonNull RecyclerView recyclerView,
                               @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
                               @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.imageView = backAppCompatImg;
        this.pagerIndicator = viewPagerIndicatorView;
        this.linearLayout = bottomHolderLl;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
