/*
 * Gives typed access to a scrolling form of four custom inputs and a submit button, with the
 * ScrollView as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.elvera.mbanking.customview.MNCNewEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FourFieldFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MNCNewEditText firstInput;

  @NonNull
  public final MNCNewEditText secondInput;

  @NonNull
  public final MNCNewEditText thirdInput;

  @NonNull
  public final MNCNewEditText fourthInput;

  /**
   * Argument order is root, button, form container, then firstInput to fourthInput. The four
   * inputs share one type, so only their position decides which field each lands in, and the
   * container can be reached only through rootView.
   */
  public FourFieldFormBinding(@NonNull ScrollView rootView, @NonNull Button submitButton,
      @NonNull LinearLayout formContainer, @NonNull MNCNewEditText firstInput,
      @NonNull MNCNewEditText secondInput, @NonNull MNCNewEditText thirdInput,
      @NonNull MNCNewEditText fourthInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
