/*
 * Keeps the views of a passcode entry screen: a passcode edit text, a submit button, two images
 * and four TextViews. Most constructor arguments are stored under generic field names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankPassCodeEditText;

public final class PassCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MNCBankPassCodeEditText passCodeEditText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView subtitleText;

  /**
   * Mapping from argument to field: iconError becomes firstImage, iconForgotPassword becomes
   * secondImage, tvPasswordTitle becomes titleText, tvWrongPassword becomes hintText and
   * tvSubmitFailed becomes subtitleText.
   */
  public PassCodeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull MNCBankPassCodeEditText edtPassCode, @NonNull ImageView iconError,
      @NonNull ImageView iconForgotPassword, @NonNull LinearLayout layoutFailedSubmitPassword,
      @NonNull LinearLayout layoutForgotPassword, @NonNull TextView tvPasswordTitle,
      @NonNull TextView tvSubmitFailed,
      @NonNull TextView tvSubtitle, @NonNull TextView tvWrongPassword) {
    this.rootView = rootView;
    this.submitButton = buttonSubmit;
    this.passCodeEditText = edtPassCode;
    this.firstImage = iconError;
    this.secondImage = iconForgotPassword;
    this.titleText = tvPasswordTitle;
    // subtitleText holds tvSubmitFailed, not this view; tvSubtitle keeps its own name, so the two
    // subtitle fields refer to different TextViews.
    this.tvSubtitle = tvSubtitle;
    this.hintText = tvWrongPassword;
    this.subtitleText = tvSubmitFailed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
