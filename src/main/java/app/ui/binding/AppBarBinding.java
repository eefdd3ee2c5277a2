/*
 * Keeps ready references to the views of an app bar whose root is an AppBarLayout, so callers
 * reach the back icon, logo and title without id lookups. The constructor only stores views the
 * caller has already found and does no checking. getRoot returns the layout to attach to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout screenSalariesToolbar,
      @NonNull AppCompatImageView screenBroadcastBack, @NonNull ImageView imageView1,
      @NonNull TextView tvScreenBlock) {
    this.rootView = rootView;
    // backIcon is the AppCompatImageView passed as screenBroadcastBack, and titleText is the view
    // passed as tvScreenBlock.
    this.backIcon = screenBroadcastBack;
    this.logoImage = imageView1;
    this.titleText = tvScreenBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
