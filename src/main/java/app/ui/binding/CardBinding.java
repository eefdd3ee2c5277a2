/*
 * Binds a card with a ConstraintLayout root, an icon, a title and a subtitle, each assigned once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * The subtitle argument comes before the title argument, opposite to the field order, so
   * swapping them at a call site puts each text view in the other field.
   */
  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconCard,
      @NonNull TextView subtitleCard, @NonNull TextView titleCard) {
    this.rootView = rootView;
    this.icon = iconCard;
    this.title = titleCard;
    this.subtitle = subtitleCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
