/*
 * Binds a ConstraintLayout dialog that has a title, a message, a close image and two buttons, and
 * exposes each view under two field names. The constructor stores the views under their first
 * names, then copies them into the alias fields. Both names therefore refer to the same instance,
 * and a change made through one name shows through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final AppCompatImageView closePopUp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMessage;
  /** The same views under the names ConfirmationBottomSheet reads (layout bottom_sheet_confirmation). */
  @NonNull
  public final AppCompatImageView closeImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final Button primaryButton;
  @NonNull
  public final Button secondaryButton;

  /**
   * All five alias fields are derived from these six arguments, so no separate views are passed
   * for them.
   */
  public ConstraintButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNegative,
      @NonNull Button buttonPositive, @NonNull AppCompatImageView closePopUp,
      @NonNull TextView title,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.closePopUp = closePopUp;
    this.title = title;
    this.tvMessage = tvMessage;
    // These copies read fields assigned just above, so they must stay after those assignments,
    // because Java rejects reading a final field before it is set.
    this.closeImage = this.closePopUp;
    this.titleText = this.title;
    this.messageText = this.tvMessage;
    // primaryButton is the view passed as buttonNegative, and secondaryButton is the one passed as
    // buttonPositive, so code using either alias acts on exactly that button.
    this.primaryButton = this.buttonNegative;
    this.secondaryButton = this.buttonPositive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
