/*
 * Gives typed access to a scrolling three-input form with a submit button, rooted at a ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import com.elvera.mbanking.customview.MNCNewEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding5 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MNCNewEditText nameInput;

  @NonNull
  public final MNCNewEditText emailInput;

  @NonNull
  public final MNCNewEditText phoneInput;

  /**
   * nameInput, emailInput and phoneInput share a type, so only their position in the call decides
   * which field each view lands in.
   */
  public ScrollFormBinding5(@NonNull ScrollView rootView, @NonNull Button submitButton,
      @NonNull MNCNewEditText nameInput, @NonNull MNCNewEditText emailInput,
      @NonNull MNCNewEditText phoneInput) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
