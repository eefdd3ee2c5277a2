/*
 * Holds typed references to a LinearLayout holding an icon with a title and a subtitle text. The
 * constructor stores them and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class IconTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * imageView is set from cell1, titleText from title1 and subtitleText from value1.
   */
  public IconTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cell1, @NonNull TextView title1,
      @NonNull TextView value1) {
    this.rootView = rootView;
    this.imageView = cell1;
    this.titleText = title1;
    this.subtitleText = value1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
