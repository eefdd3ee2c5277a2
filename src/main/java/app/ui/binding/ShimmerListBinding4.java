/*
 * Holds the views of a list screen that shows a shimmer placeholder: two LinearLayouts, a
 * RecyclerView, a ShimmerFrameLayout and three texts. The constructor receives the views already
 * found and stores them under generic names. getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.viewbinding.ViewBinding;

public final class ShimmerListBinding4 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  /**
   * The emptyText argument is not the one stored in the emptyText field. That field gets
   * paymentSubtitle, the last argument.
   */
  public ShimmerListBinding4(@NonNull RelativeLayout rootView, @NonNull TextView emptyText,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvHistoryPayment, @NonNull TextView paymentInfo,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout shimmerLoading,
      @NonNull MNCNewToolbar toolbar, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvTitlePayment, @NonNull TextView paymentSubtitle) {
    this.rootView = rootView;
    // contentLayout is linearLayout2 and footerLayout is linearLayout.
    this.contentLayout = linearLayout2;
    this.footerLayout = linearLayout;
    this.recyclerView = rvHistoryPayment;
    this.shimmerLayout = shimmerLayout;
    // titleText is tvHistoryTitle and subtitleText is tvTitlePayment.
    this.titleText = tvHistoryTitle;
    this.subtitleText = tvTitlePayment;
    this.emptyText = paymentSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
