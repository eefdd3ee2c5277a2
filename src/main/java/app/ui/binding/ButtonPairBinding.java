/*
 * Holds typed references to a ConstraintLayout root, two buttons, an image and two text views. The
 * constructor only stores them, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * imageView is set from the cell1 argument, textFirst from value1 and textSecond from value2.
   * All arguments are expected non-null.
   */
  public ButtonPairBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull Button buttonSecond, @NonNull AppCompatImageView cell1,
      @NonNull TextView value1, @NonNull TextView value2) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.imageView = cell1;
    this.textFirst = value1;
    this.textSecond = value2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
