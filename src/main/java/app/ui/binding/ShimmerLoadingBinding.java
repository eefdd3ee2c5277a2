/*
 * Holds typed references to a layout whose root is a ShimmerFrameLayout. The root and the inner
 * shimmerLayout are exposed as fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * shimmerLayout is the third argument. The image and nine text views must still be passed
   * non-null to match the signature.
   */
  public ShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatImageView cell1,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull TextView title7, @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
