/*
 * Wraps a RelativeLayout panel that holds a continue button and three LinearLayout sections named
 * left, middle and right. Each is kept as a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final LinearLayout right;

  /**
   * The three LinearLayout parameters have the same type, so the call must pass them in left,
   * middle, right order or the wrong section gets bound.
   */
  public ButtonPanelBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonContinue,
      @NonNull LinearLayout left,
      @NonNull LinearLayout middle, @NonNull LinearLayout right, @NonNull TextView tvLeftText,
      @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.left = left;
    this.middle = middle;
    this.right = right;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
