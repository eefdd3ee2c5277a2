/*
 * Binds a layout with two passcode input fields, a button, a check-list image and several text
 * views, stored as final fields by the constructor; getRoot returns the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCBankPassCodeEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PassCodeBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MNCBankPassCodeEditText firstPassCodeField;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MNCBankPassCodeEditText secondPassCodeField;

  @NonNull
  public final TextView secondText;

  /**
   * Field names differ from parameter names: firstPassCodeField takes edtPasscode, imageView takes
   * checkListImg, firstText and secondText take the two error text views, titleText takes tvLabel
   * and subtitleText takes tvSubTitle. The parameter named firstField is a FrameLayout, not a
   * passcode field; the second passcode field arrives as the third argument.
   */
  public PassCodeBinding4(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull MNCBankPassCodeEditText edtPasscode, @NonNull MNCBankPassCodeEditText secondField,
      @NonNull FrameLayout firstField, @NonNull AppCompatImageView checkListImg,
      @NonNull LinearLayout checkList, @NonNull View divider, @NonNull TextView tvHint,
      @NonNull TextView tvErrorPassCode, @NonNull TextView tvErrorSecondPassCode,
      @NonNull TextView tvLabel, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.button = button;
    this.firstPassCodeField = edtPasscode;
    this.imageView = checkListImg;
    this.firstText = tvErrorPassCode;
    this.titleText = tvLabel;
    this.subtitleText = tvSubTitle;
    this.secondPassCodeField = secondField;
    this.secondText = tvErrorSecondPassCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
