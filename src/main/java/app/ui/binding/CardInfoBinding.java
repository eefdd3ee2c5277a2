/*
 * Holds the views of an info row inside a CardView: an image inside an icon container, a label
 * container and four TextViews for label, sub-label, transaction label and value. Each constructor
 * argument is stored in the field of the same name, and getRoot returns the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * vIcon is the image itself, while icon is the LinearLayout around it, so images must be set on
   * vIcon.
   */
  @NonNull
  public final AppCompatImageView vIcon;

  @NonNull
  public final LinearLayout icon;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSubLabel;

  @NonNull
  public final TextView tvTransLabel;

  @NonNull
  public final TextView tvValue;

  public CardInfoBinding(@NonNull CardView rootView, @NonNull AppCompatImageView vIcon,
      @NonNull LinearLayout icon,
      @NonNull LinearLayout labelLayout, @NonNull TextView tvLabel, @NonNull TextView tvSubLabel,
      @NonNull TextView tvTransLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.vIcon = vIcon;
    this.icon = icon;
    this.labelLayout = labelLayout;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
    this.tvTransLabel = tvTransLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
