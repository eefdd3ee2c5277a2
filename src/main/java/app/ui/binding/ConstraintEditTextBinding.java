/*
 * Wraps a constraint-layout root holding an edit text, a relative-layout container and title and
 * subtitle text views as final fields set once by the constructor; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintEditTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are matched by position and three share the TextView type, so titleText must come
   * before subtitleText here even though the fields are declared the other way round.
   */
  public ConstraintEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull RelativeLayout container,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView activityNameText) {
    this.rootView = rootView;
    this.editText = editText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
