/*
 * Holds typed references to a layout whose root is itself a ShimmerFrameLayout. The constructor
 * keeps the root and a shimmerLayout argument, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerButtonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * rootView and shimmerLayout are separate parameters of the same type, and the fields hold
   * whatever two references the caller passes, in that order.
   */
  public ShimmerButtonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Button button, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout iconContainer, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
