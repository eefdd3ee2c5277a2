/*
 * Holds the views of an input form in a LinearLayout: a submit button, a count-style edit field
 * and an icon. The constructor receives every view already found and stores the root and three
 * others as public final fields. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCEditTextCount;
import androidx.viewbinding.ViewBinding;

public final class EditTextCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MNCEditTextCount countEditText;

  @NonNull
  public final ImageView closeIcon;

  public EditTextCountBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull MNCEditTextCount etOtpBlocking, @NonNull ImageView imgShowPassword,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout llOtp, @NonNull TextView noOtpEmail, @NonNull TextView noOtpSms,
      @NonNull TextView otpSubTitle4, @NonNull TextView otpSubTitle5, @NonNull TextView otpSubTitle6,
      @NonNull TextView otpSubTitle8, @NonNull TextView otpSubTitle9,
      @NonNull TextView otpSubTitle10) {
    this.rootView = rootView;
    this.submitButton = btnSubmit;
    // countEditText is the view passed as etOtpBlocking.
    this.countEditText = etOtpBlocking;
    // closeIcon holds the view passed as imgShowPassword.
    this.closeIcon = imgShowPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
