/*
 * Holds a row layout with an image, a relative container and four text views for action, subtitle,
 * title and value, each stored once by the constructor; getRoot returns the RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class RelativeRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * subtitleText is filled from the subtitle1Text argument; with four TextView parameters in a
   * row, order alone matches each to its field, so actionText must come first and valueText last.
   */
  public RelativeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RelativeLayout container,
      @NonNull LinearLayout llTxtLeft, @NonNull TextView actionText,
      @NonNull TextView subtitle1Text, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.actionText = actionText;
    this.subtitleText = subtitle1Text;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
