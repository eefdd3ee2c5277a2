/*
 * Holds the views of a list screen with tabs, a search bar, two RecyclerViews and an adjustment
 * summary under a LinearLayout root. The constructor takes every view that has already been found
 * and stores most of them in public final fields, one of them under a different name. getRoot
 * returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabbedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtQuery;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ImageView search;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * layoutWidget refers to the view passed as swipeLayout.
   */
  @NonNull
  public final LinearLayout layoutWidget;

  /**
   * recyclerView and rcvAccount are two separate lists, so an adapter must be set on each one that
   * is used.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rcvAccount;

  @NonNull
  public final TabLayout tlSales;

  @NonNull
  public final TextView titleText;

  /**
   * tvAdjustment, tvAdjustmentTitle and tvAdjustmentAmount are three separate TextViews for the
   * adjustment summary.
   */
  @NonNull
  public final TextView tvAdjustment;

  @NonNull
  public final TextView tvAdjustmentTitle;

  @NonNull
  public final TextView tvAdjustmentAmount;

  /**
   * The argument order mixes LinearLayout, RelativeLayout, ImageView and TextView runs; since many
   * neighbours share a type, a misordered call still compiles but points fields at the wrong
   * views.
   */
  public TabbedListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSearch,
      @NonNull EditText edtQuery,
      @NonNull ImageView flEmptyState, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView imgFilter,
      @NonNull LinearLayout layoutSearch,
      @NonNull ImageView search, @NonNull ImageView imgClear,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout layoutProgress,
      @NonNull RelativeLayout searchLayout, @NonNull LinearLayout appBar,
      @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout swipeLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rcvAccount,
      @NonNull TabLayout tlSales, @NonNull TextView titleText,
      @NonNull TextView tvAdjustment,
      @NonNull TextView tvAdjustmentTitle, @NonNull TextView tvAdjustmentAmount,
      @NonNull TextView tvAdjustmentDate, @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtQuery = edtQuery;
    this.imgBack = imgBack;
    this.imgFilter = imgFilter;
    this.layoutSearch = layoutSearch;
    this.search = search;
    this.parentLayout = parentLayout;
    this.layoutProgress = layoutProgress;
    this.searchLayout = searchLayout;
    this.mainLayout = mainLayout;
    // The swipeLayout argument is stored as layoutWidget, so callers reach that view only by the
    // field name.
    this.layoutWidget = swipeLayout;
    this.recyclerView = recyclerView;
    this.rcvAccount = rcvAccount;
    this.tlSales = tlSales;
    this.titleText = titleText;
    this.tvAdjustment = tvAdjustment;
    this.tvAdjustmentTitle = tvAdjustmentTitle;
    this.tvAdjustmentAmount = tvAdjustmentAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
