/*
 * Binds a relative root with an image, a ScrollingPagerIndicator, a linear layout, a RecyclerView,
 * a ShimmerFrameLayout and a SwipeRefreshLayout, each in a public final field. Its fields and
 * constructor parameter types match ShimmerPagerBinding one for one, so code written against one
 * binding's fields reads the same views from the other.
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

public final class ShimmerPagerRefreshBinding implements ViewBinding {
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
     * Argument order: imageView, viewPagerIndicatorView, contentLl, recyclerView, shimmerLayout
     * and swipeRefreshLayout fill imageView, pagerIndicator, linearLayout, recyclerView,
     * shimmerLayout and refreshLayout. appBarLayout and mainTitleTv have no field.
     */
    public ShimmerPagerRefreshBinding(@NonNull RelativeLayout rootView,
                                      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView imageView,
                                      @NonNull ScrollingPagerIndicator viewPagerIndicatorView, @NonNull LinearLayout contentLl,
                                      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
                                      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView mainTitleTv) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.pagerIndicator = viewPagerIndicatorView;
        this.linearLayout = contentLl;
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
