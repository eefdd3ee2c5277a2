/*
 * Holds typed references to a ConstraintLayout-rooted form with three buttons, one input field, an
 * image, a linear container and three text views. The views arrive already found through the
 * constructor, which keeps them in public final fields, and getRoot returns the ConstraintLayout.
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

public final class FormButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final Button buttonThird;

  @NonNull
  public final MNCNewEditText inputField;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Arguments are matched by position. container is set from rightContainer, the eighth argument,
   * while every other stored field takes the argument of the same name. Callers must pass all
   * twelve arguments non-null.
   */
  public FormButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
      @NonNull Button buttonSecond, @NonNull Button buttonThird,
      @NonNull MNCNewEditText inputField, @NonNull LinearLayout box,
      @NonNull ImageView imageView, @NonNull LinearLayout rightContainer,
      @NonNull LinearLayout rowFirst, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.inputField = inputField;
    this.imageView = imageView;
    this.container = rightContainer;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
