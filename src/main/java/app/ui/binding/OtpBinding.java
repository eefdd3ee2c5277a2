/*
 * Keeps the views of a code-entry screen: an OTPView input, a submit button, an image and four
 * TextViews used for title, instructions, resend title and timer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.OTPView;

public final class OtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final OTPView otpView;

  @NonNull
  public final AppCompatImageView otpImage;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvTitleResend;

  @NonNull
  public final TextView tvTitleOtp;

  @NonNull
  public final TextView tvTimer;

  /**
   * tvTitleResend, tvTitleOtp and tvTimer are TextViews passed one after another, so their order
   * at the call site decides which text each field ends up showing.
   */
  public OtpBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull OTPView otpView,
      @NonNull TextView tvHeader, @NonNull AppCompatImageView otpImage,
      @NonNull LinearLayout resendLayout,
      @NonNull TextView timerLayout, @NonNull TextView tvInstructions,
      @NonNull TextView tvTitleResend,
      @NonNull TextView tvTitleOtp, @NonNull TextView tvTimer,
      @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.otpView = otpView;
    this.otpImage = otpImage;
    this.tvInstructions = tvInstructions;
    this.tvTitleResend = tvTitleResend;
    this.tvTitleOtp = tvTitleOtp;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
