/*
 * Holds the views of an edit form under a LinearLayout root: a save button, two custom single-line
 * inputs, a custom text area, a third custom input and an image icon. Each view is stored twice,
 * once under a generic name and once under a second name, so code written against either set of
 * names reaches the same objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCTextArea;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final MNCNewEditText nameInput;

  @NonNull
  public final MNCTextArea noteInput;

  @NonNull
  public final MNCNewEditText amountInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  /** The same views under the names the request money screen and its listeners use. */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final MNCNewEditText edtBeneficiaryAccount;

  @NonNull
  public final MNCTextArea edtMessage;

  @NonNull
  public final MNCNewEditText edtRequestAmount;

  @NonNull
  public final AppCompatImageView imgSource;

  /**
   * Each alias is assigned from the same argument as its generic field, so for example btnContinue
   * and saveButton are one Button. A listener set through either name applies to both.
   */
  public FormEditBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull MNCNewEditText nameInput, @NonNull MNCTextArea noteInput,
      @NonNull MNCNewEditText amountInput, @NonNull AppCompatImageView clearIcon) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.noteInput = noteInput;
    this.amountInput = amountInput;
    this.clearIcon = clearIcon;
    this.btnContinue = saveButton;
    this.edtBeneficiaryAccount = nameInput;
    this.edtMessage = noteInput;
    this.edtRequestAmount = amountInput;
    this.imgSource = clearIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
