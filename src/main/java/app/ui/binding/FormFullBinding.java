/*
 * Holds typed references to a LinearLayout-rooted form with three single-line inputs, a text area,
 * a plain EditText, icons, nested layouts, two text views and a divider. The constructor takes
 * nineteen views, all expected non-null, and stores the ones it exposes in public final fields.
 * getRoot returns the LinearLayout root so the hierarchy can be attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCTextArea;

public final class FormFullBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCNewEditText inputFirst;

  @NonNull
  public final MNCNewEditText inputSecond;

  @NonNull
  public final MNCTextArea textArea;

  @NonNull
  public final MNCNewEditText inputThird;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View divider;

  /**
   * Several fields take arguments under other names: imageView gets iconLeft, iconView gets
   * iconRight, layoutFirst gets rowTwo, layoutSecond gets container, layoutThird gets
   * linearLayout, relativeLayout gets relative, textFirst gets headerSubtitle and textSecond gets
   * headerTitle. Callers must pass views in the declared order, since the LinearLayout and
   * TextView slots share types and a swap would still compile.
   */
  public FormFullBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull MNCNewEditText inputFirst, @NonNull MNCNewEditText inputSecond,
      @NonNull MNCTextArea textArea, @NonNull MNCNewEditText inputThird,
      @NonNull FrameLayout inputWrapper, @NonNull AppCompatImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull LinearLayout rowTwo,
      @NonNull LinearLayout container, @NonNull LinearLayout linearLayout,
      @NonNull TextView title, @NonNull RelativeLayout relative,
      @NonNull TextView subtitle, @NonNull TextView headerSubtitle,
      @NonNull TextView headerTitle, @NonNull EditText editText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.textArea = textArea;
    this.inputThird = inputThird;
    this.imageView = iconLeft;
    this.iconView = iconRight;
    this.layoutFirst = rowTwo;
    this.layoutSecond = container;
    this.layoutThird = linearLayout;
    this.relativeLayout = relative;
    this.textFirst = headerSubtitle;
    this.textSecond = headerTitle;
    this.editText = editText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
