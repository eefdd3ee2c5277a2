/*
 * Inflates the promo-notification fragment layout and binds its views. inflate passes the parent
 * only for layout parameters, adds the root to the parent itself when asked, then finds each
 * required id in turn. A missing view ends the search and throws a NullPointerException naming
 * that id. Otherwise the root, cast to FrameLayout, and the found views go to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvera.mbanking.R;
import com.elvera.mbanking.help.CustomSwipeToRefresh;
import androidx.viewbinding.ViewBinding;

public final class FragmentNotifPromoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomSwipeToRefresh refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView notifRecycler;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * The fields map in argument order: refreshLayout is customeSwiperefresh, loadingAnimation is
   * progressBar, notifRecycler is rvListEbook, emptyLayout is rvListKosong and shimmerLayout is
   * shimmerNotif.
   */
  public FragmentNotifPromoBinding(@NonNull FrameLayout rootView,
      @NonNull CustomSwipeToRefresh customeSwiperefresh, @NonNull NestedScrollView scrollView,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView rvListEbook,
      @NonNull RelativeLayout rvListKosong, @NonNull ShimmerFrameLayout shimmerNotif) {
    this.rootView = rootView;
    this.refreshLayout = customeSwiperefresh;
    this.scrollView = scrollView;
    this.loadingAnimation = progressBar;
    this.notifRecycler = rvListEbook;
    this.emptyLayout = rvListKosong;
    this.shimmerLayout = shimmerNotif;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only supplies layout parameters for the
    // root's layout_ attributes. The view is returned unattached.
    View root = inflater.inflate(R.layout.fragment_notif_promo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly. The view is added before the lookups, so it stays in the parent even if a lookup
      // then throws.
      parent.addView(root);
    }
    // id is declared outside the labelled block so that, after a break, it still holds the id that
    // found no view.
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      // The lookup order only decides which id is reported. For example, if both the refresh
      // layout and the recycler are missing, customSwipeToRefresh is named.
      id = R.id.customSwipeToRefresh;
      CustomSwipeToRefresh customeSwiperefresh = root.findViewById(id);
      if (customeSwiperefresh == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView scrollView = root.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = root.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerNotif;
      RecyclerView rvListEbook = root.findViewById(id);
      if (rvListEbook == null) {
        break missingId;
      }

      id = R.id.rv_list_kosong;
      RelativeLayout rvListKosong = root.findViewById(id);
      if (rvListKosong == null) {
        break missingId;
      }

      id = R.id.shimmer_notif;
      ShimmerFrameLayout shimmerNotif = root.findViewById(id);
      if (shimmerNotif == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout. Any other root type
      // throws ClassCastException here.
      return new FragmentNotifPromoBinding((FrameLayout) root, customeSwiperefresh, scrollView,
          progressBar, rvListEbook, rvListKosong, shimmerNotif);
    }
    // This point is reached only through a break. getResourceName gives the "package:id/entry"
    // form, for example a name ending in "id/shimmer_notif".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
