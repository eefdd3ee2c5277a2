/*
 * Holds typed references to a RelativeLayout-rooted layout with one button and three card
 * containers, each paired with an image and a shaped avatar. The constructor stores the given
 * views and getRoot returns the root. No lookups happen here, so the caller must find every view
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardGridBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout cardFirst;

  @NonNull
  public final ConstraintLayout cardSecond;

  @NonNull
  public final ConstraintLayout cardThird;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ShapeableImageView avatarFirst;

  @NonNull
  public final ShapeableImageView avatarSecond;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ShapeableImageView avatarThird;

  @NonNull
  public final ImageView imageThird;

  /**
   * Fields do not take the like-named arguments: cardFirst gets container, cardSecond gets
   * cardFirst, cardThird gets cardSecond, avatarFirst gets imageSecond, avatarSecond gets
   * textFirst, imageSecond gets textSecond and avatarThird gets cardThird. Reordering arguments at
   * a call site therefore changes which view each field points to.
   */
  public CardGridBinding2(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout cardFirst,
      @NonNull ConstraintLayout cardSecond, @NonNull ImageView imageFirst,
      @NonNull ShapeableImageView imageSecond, @NonNull ShapeableImageView textFirst,
      @NonNull ImageView textSecond, @NonNull ShapeableImageView cardThird,
      @NonNull ImageView imageThird, @NonNull TextView subtitleFirst,
      @NonNull TextView subtitleSecond, @NonNull TextView status,
      @NonNull TextView titleFirst, @NonNull TextView titleSecond) {
    this.rootView = rootView;
    this.button = button;
    this.cardFirst = container;
    this.cardSecond = cardFirst;
    this.cardThird = cardSecond;
    this.imageFirst = imageFirst;
    this.avatarFirst = imageSecond;
    this.avatarSecond = textFirst;
    this.imageSecond = textSecond;
    this.avatarThird = cardThird;
    this.imageThird = imageThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
