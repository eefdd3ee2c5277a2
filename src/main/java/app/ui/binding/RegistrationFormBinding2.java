/*
 * Binds a long data-entry form under a LinearLayout root: a submit button, a back icon, nine
 * custom single-line inputs, one custom text area, an options panel held as a BalanceBinding
 * object and a footer container. Every field is final and non-null, so the binding is fixed once
 * built, and swapping a view means building a new instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.customview.MNCTextArea;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RegistrationFormBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MNCNewEditText firstNameInput;

  @NonNull
  public final MNCNewEditText lastNameInput;

  @NonNull
  public final MNCNewEditText emailInput;

  @NonNull
  public final MNCNewEditText phoneInput;

  @NonNull
  public final MNCNewEditText addressInput;

  @NonNull
  public final MNCNewEditText cityInput;

  @NonNull
  public final MNCNewEditText postalInput;

  @NonNull
  public final MNCTextArea notesInput;

  @NonNull
  public final MNCNewEditText countryInput;

  @NonNull
  public final MNCNewEditText stateInput;

  @NonNull
  public final BalanceBinding optionsPanel;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * notesInput, the text area, sits between postalInput and countryInput, and the trailing toolbar
   * argument comes after footerContainer and gets no field. The nine inputs share one type, so
   * swapping two of them compiles but silently puts each view under the other's name.
   */
  public RegistrationFormBinding2(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull AppCompatImageView backIcon, @NonNull MNCNewEditText firstNameInput,
      @NonNull MNCNewEditText lastNameInput, @NonNull MNCNewEditText emailInput,
      @NonNull MNCNewEditText phoneInput, @NonNull MNCNewEditText addressInput,
      @NonNull MNCNewEditText cityInput, @NonNull MNCNewEditText postalInput,
      @NonNull MNCTextArea notesInput, @NonNull MNCNewEditText countryInput,
      @NonNull MNCNewEditText stateInput, @NonNull BalanceBinding optionsPanel,
      @NonNull LinearLayout footerContainer, @NonNull MNCNewToolbar bookmarkTabsRoot) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.backIcon = backIcon;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.postalInput = postalInput;
    this.notesInput = notesInput;
    this.countryInput = countryInput;
    this.stateInput = stateInput;
    this.optionsPanel = optionsPanel;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
