/*
 * Holds typed references to a ScrollView-rooted form with one button, one text area and seven
 * input fields. The constructor assigns each argument to the field of the same name, and getRoot
 * returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCTextArea;

public final class MultiInputBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCTextArea textArea;

  @NonNull
  public final MNCNewEditText inputFirst;

  @NonNull
  public final MNCNewEditText inputSecond;

  @NonNull
  public final MNCNewEditText inputThird;

  @NonNull
  public final MNCNewEditText inputFourth;

  @NonNull
  public final MNCNewEditText inputFifth;

  @NonNull
  public final MNCNewEditText inputSixth;

  @NonNull
  public final MNCNewEditText inputSeventh;

  /**
   * The seven MNCNewEditText arguments share one type, so only their position decides which
   * becomes inputFirst through inputSeventh: the fourth argument is inputFirst and the tenth is
   * inputSeventh. Every argument is expected non-null.
   */
  public MultiInputBinding(@NonNull ScrollView rootView, @NonNull Button button,
      @NonNull MNCTextArea textArea, @NonNull MNCNewEditText inputFirst,
      @NonNull MNCNewEditText inputSecond, @NonNull MNCNewEditText inputThird,
      @NonNull MNCNewEditText inputFourth, @NonNull MNCNewEditText inputFifth,
      @NonNull MNCNewEditText inputSixth, @NonNull MNCNewEditText inputSeventh) {
    this.rootView = rootView;
    this.button = button;
    this.textArea = textArea;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.inputFourth = inputFourth;
    this.inputFifth = inputFifth;
    this.inputSixth = inputSixth;
    this.inputSeventh = inputSeventh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
