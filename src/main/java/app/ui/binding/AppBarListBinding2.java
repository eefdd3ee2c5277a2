/*
 * Gives typed access to the views of a layout whose root is a RelativeLayout and which holds an
 * icon, a list, a shimmer placeholder and a title. The views are found elsewhere and handed to the
 * constructor, which stores them in public final fields. getRoot then exposes the root for
 * attaching to a parent or setting as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarListBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Every argument is expected non-null. imageView is taken from the icon argument and
   * relativeLayout from relativeBottom, not from parameters of the same name.
   */
  public AppBarListBinding2(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView icon, @NonNull ImageView bottomIcon,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeBottom,
      @NonNull RelativeLayout relativeTop, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = icon;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeBottom;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
