/*
 * Keeps the views of a single-input form with a submit button and an image, storing several
 * constructor arguments under different field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final MNCNewEditText edtPasscode;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final TextView txvForgot;

  /**
   * Arguments map to fields by position: buttonSubmit becomes btnNext, edtInput becomes
   * edtPasscode, imgPicture becomes ivFingerprint and titleText becomes txvForgot, so the caller's
   * argument order decides what each field points at.
   */
  public FormBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull MNCNewEditText edtInput,
      @NonNull AppCompatImageView imgPicture, @NonNull LinearLayout layoutInput,
      @NonNull MNCNewToolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnNext = buttonSubmit;
    this.edtPasscode = edtInput;
    this.ivFingerprint = imgPicture;
    this.txvForgot = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
