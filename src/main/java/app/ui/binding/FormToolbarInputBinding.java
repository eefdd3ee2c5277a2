/*
 * Holds typed references to a ConstraintLayout-rooted form with a toolbar, a button, two input
 * fields, an image, a linear container and three text views. The constructor stores them and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class FormToolbarInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEditText inputFirst;

  @NonNull
  public final MNCNewEditText inputSecond;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MNCNewToolbar toolbar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Fields take renamed arguments: imageView gets avatar, container gets layoutWrapper rather than
   * containerLeft, textFirst gets biometricLabel, textSecond gets checkboxLabel and textThird gets
   * headerTitle. Both LinearLayout arguments share a type, so swapping them at a call site
   * compiles but changes what container holds.
   */
  public FormToolbarInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull MNCNewEditText inputFirst, @NonNull MNCNewEditText inputSecond,
      @NonNull ImageView avatar, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout layoutWrapper, @NonNull MNCNewToolbar toolbar,
      @NonNull TextView biometricLabel, @NonNull TextView checkboxLabel,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.button = button;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.imageView = avatar;
    this.container = layoutWrapper;
    this.toolbar = toolbar;
    this.textFirst = biometricLabel;
    this.textSecond = checkboxLabel;
    this.textThird = headerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
