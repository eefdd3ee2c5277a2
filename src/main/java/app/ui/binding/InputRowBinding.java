/*
 * Holds a LinearLayout row with an icon, a label, an EditText and a hint text view, each set once
 * by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView hint;

  /**
   * Argument names differ from the fields: subtitle becomes label, the EditText named title
   * becomes input and titleBottom becomes hint.
   */
  public InputRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView subtitle, @NonNull EditText title, @NonNull TextView titleBottom) {
    this.rootView = rootView;
    this.icon = image;
    this.label = subtitle;
    this.input = title;
    this.hint = titleBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
