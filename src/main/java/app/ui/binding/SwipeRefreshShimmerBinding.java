/*
 * Holds the views of a refreshable list screen: a custom swipe-to-refresh, a back icon, a nested
 * scroll, a loading animation, a RecyclerView, an empty-state layout and a shimmer placeholder.
 * The constructor receives all views already found and stores eight of them, the root included, as
 * public final fields. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.help.CustomSwipeToRefresh;
import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshShimmerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomSwipeToRefresh refreshLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public SwipeRefreshShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout screenEventToolbar, @NonNull CustomSwipeToRefresh screenEventRefresh,
      @NonNull AppCompatImageView screenEventBack, @NonNull NestedScrollView nsHistoryTrx,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView listEvent,
      @NonNull RelativeLayout rvListKosong, @NonNull ShimmerFrameLayout shimmerLoading,
      @NonNull TextView tvScreenList) {
    this.rootView = rootView;
    // refreshLayout is screenEventRefresh and backIcon is screenEventBack. The AppBarLayout passed
    // first is not held in any field.
    this.refreshLayout = screenEventRefresh;
    this.backIcon = screenEventBack;
    // scrollView is nsHistoryTrx, loadingAnimation is progressBar and recyclerView is listEvent.
    this.scrollView = nsHistoryTrx;
    this.loadingAnimation = progressBar;
    this.recyclerView = listEvent;
    // emptyLayout holds rvListKosong, a RelativeLayout, and shimmerLayout holds the view passed as
    // shimmerLoading.
    this.emptyLayout = rvListKosong;
    this.shimmerLayout = shimmerLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
