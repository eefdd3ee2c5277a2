/*
 * Holds typed references to a LinearLayout-rooted layout with a toolbar, two inner linear layouts,
 * a list, a shimmer container, a title and a subtitle. Each constructor argument goes to the field
 * of the same name, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ShimmerToolbarListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MNCNewToolbar toolbar;

  /**
   * layoutFirst and layoutSecond, and titleText and subtitleText, are same-typed pairs, so
   * swapping either pair at a call site compiles but exchanges the fields. All eight arguments are
   * expected non-null.
   */
  public ShimmerToolbarListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull MNCNewToolbar toolbar) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
